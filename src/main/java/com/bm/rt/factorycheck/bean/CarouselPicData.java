/*
 * A plain holder for one carousel entry: an id, a picture URL, a web URL and a title, all as text.
 */
package com.bm.rt.factorycheck.bean;

public class CarouselPicData {
    public String CAROUSEL_FIGURE_ID;
    public String URL;
    public String WEB_URL;
    public String carousel_figure_title;
}
