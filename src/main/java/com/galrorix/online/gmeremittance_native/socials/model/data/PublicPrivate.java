package com.galrorix.online.gmeremittance_native.socials.model.data;

/**
 * One entry of the public / private choice of a new post.
 */
public class PublicPrivate {

    private String title;

    public PublicPrivate(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
