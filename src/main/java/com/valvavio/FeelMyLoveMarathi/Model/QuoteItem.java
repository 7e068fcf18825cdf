/*
 * Plain mutable holder for one feed entry, filled through setters and read by the adapters and
 * click listeners. No field is validated, so any getter may return null until it is set. The
 * listeners treat author as the main quote text, source as a file name, and title or category as
 * URL values passed to other screens.
 */
package com.valvavio.FeelMyLoveMarathi.Model;

public class QuoteItem {

    private String imageUrl;
    private String title;
    private String text;
    private String author;
    private String source;
    private String category;
    /**
     * Stays 0 until setItemId is called.
     */
    private int itemId ;


    public int getItemId(){
        return itemId;
    }

    public void setItemId(int id){
        this.itemId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }


    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setAuthor(String author) {this.author = author;}

    public String getAuthor() {
        return this.author;
    }

    public void setSource(String source) {this.source = source;}

    public String getSource() {
        return this.source;
    }

    public void setCategory(String category){
        this.category = category ;
    }

    public String getCategory(){
        return this.category ;
    }

}
