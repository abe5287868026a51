/*
 * Plain holder for the page options with no logic of its own: every field is public and unset
 * until filled, so strings start null and flags false.
 */
package com.quaralia.webloader.model;

/**
 * The page's options, as WebloaderAction.getEJSModel reads them from the launch intent.
 */
public class EJSModel {

    public String customAPIPath;
    public String nbRightText;
    public String nbRightImage;
    public String orientation;
    public String pageUrl;
    public String pageTitle;

    public boolean showSearchBar;
    public boolean isListenerNBBack;
    public boolean isListenerSysBack;
    public boolean showNavigation;
    public boolean showBackButton;
    public boolean showLoadProgress;
    public boolean autoHideLoading;
    public boolean hrefEnable;
}
