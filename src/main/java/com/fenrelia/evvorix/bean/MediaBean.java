package com.fenrelia.evvorix.bean;

/**
 * An item of the media grid the grid view asks its callback for.
 */
public class MediaBean {
}
