/*
 * Holds one parsed line as plain strings and nothing more. No value is converted to a number, so
 * any arithmetic or comparison on heights or weights must parse the text first. Every field stays
 * null until its setter runs.
 */
package com.telvadex.babauenglish.model;

/**
 * One line of tritue.txt: the month range, height and weight of boys (1) and girls (2), and three
 * groups of skills.
 */
public class TriTue {
    private String thang;
    private String chieucao1, chieucao2;
    private String cannang1, cannang2;
    /**
     * The numbers 1 to 3 here count skill groups. They are not the boy and girl numbering used by
     * the height and weight fields.
     */
    private String kynang1, kynang2, kynang3;

    public String getThang() {
        return thang;
    }

    public void setThang(String thang) {
        this.thang = thang;
    }

    public String getChieucao1() {
        return chieucao1;
    }

    public void setChieucao1(String chieucao1) {
        this.chieucao1 = chieucao1;
    }

    public String getChieucao2() {
        return chieucao2;
    }

    public void setChieucao2(String chieucao2) {
        this.chieucao2 = chieucao2;
    }

    public String getCannang1() {
        return cannang1;
    }

    public void setCannang1(String cannang1) {
        this.cannang1 = cannang1;
    }

    public String getCannang2() {
        return cannang2;
    }

    public void setCannang2(String cannang2) {
        this.cannang2 = cannang2;
    }

    public String getKynang1() {
        return kynang1;
    }

    public void setKynang1(String kynang1) {
        this.kynang1 = kynang1;
    }

    public String getKynang2() {
        return kynang2;
    }

    public void setKynang2(String kynang2) {
        this.kynang2 = kynang2;
    }

    public String getKynang3() {
        return kynang3;
    }

    public void setKynang3(String kynang3) {
        this.kynang3 = kynang3;
    }
}
