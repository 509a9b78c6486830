/*
 * Immutable value for one slide: an int for the image and two strings, set once in the constructor
 * and only read after that.
 */
package com.example.kamlesh.weone.pojo;

/**
 * One onboarding slide: an image, a heading and a description.
 */
public class SliderScreenPojo {
    private final int img_Icon;
    private final String heading;
    private final String description;

    public SliderScreenPojo(int img_Icon, String heading, String description) {
        this.img_Icon = img_Icon;
        this.heading = heading;
        this.description = description;
    }

    public int getImg_Icon() {
        return img_Icon;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }
}
