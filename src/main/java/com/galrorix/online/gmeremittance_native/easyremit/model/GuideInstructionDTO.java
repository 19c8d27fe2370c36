/*
 * Pairs a guide step's text with a drawable resource id for one row of instructions.
 */
package com.galrorix.online.gmeremittance_native.easyremit.model;

public class GuideInstructionDTO {
    String title;
    /**
     * NiceATMFragment passes -1 here for entries without a drawable; the no-arg constructor leaves
     * this at 0 and title null.
     */
    int imgDrawableResId;

    public GuideInstructionDTO() {

    }

    public GuideInstructionDTO(String title, int imgDrawableResId) {
        this.title = title;
        this.imgDrawableResId = imgDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgDrawableResId() {
        return imgDrawableResId;
    }

    public void setImgDrawableResId(int imgDrawableResId) {
        this.imgDrawableResId = imgDrawableResId;
    }
}
