package com.model;

/**
 * One word of a letter or an environment category: its Bangla text, its English name, and the
 * picture and clip file names.
 */
public class Word {
    private int id;
    private String wordBangla;
    private String wordEnglish;
    private String imageFile;
    private String audioFile;

    public Word() {
    }

    public Word(int id, String wordBangla, String wordEnglish) {
        this.id = id;
        this.wordBangla = wordBangla;
        this.wordEnglish = wordEnglish;
    }

    public int getId() {
        return id;
    }

    public String getWordBangla() {
        return wordBangla;
    }

    public void setWordBangla(String wordBangla) {
        this.wordBangla = wordBangla;
    }

    public String getWordEnglish() {
        return wordEnglish;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }
}
