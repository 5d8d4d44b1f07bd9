package com.telvadex.babauenglish.model;

/**
 * One week of the pregnancy: how the baby grows and how the mother's body changes.
 */
public class PhatTrien {
    private String contentbaby;
    private String contentmama;

    public String getContentbaby() {
        return contentbaby;
    }

    public void setContentbaby(String contentbaby) {
        this.contentbaby = contentbaby;
    }

    public String getContentmama() {
        return contentmama;
    }

    public void setContentmama(String contentmama) {
        this.contentmama = contentmama;
    }
}
