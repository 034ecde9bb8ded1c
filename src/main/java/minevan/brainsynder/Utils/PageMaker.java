/*
 * Splits a list of strings into fixed-size, 1-based pages; the page count rounds up, so 25 names
 * at 24 per page make 2 pages.
 */
package minevan.brainsynder.Utils;

import java.util.ArrayList;

public class PageMaker {
    private ArrayList<String> raw = new ArrayList<>();
    private int perPage;

    public PageMaker(String[] raw,int perPage){
        this.perPage = perPage;
        setRaw(raw);
    }

    public PageMaker(ArrayList<String> raw,int perPage){
        this.perPage = perPage;
        setRaw(raw);
    }

    /**
     * Appends to the current list rather than replacing it.
     */
    public void setRaw(String[] newRaw){
        for (String aNewRaw : newRaw) {
            raw.add(aNewRaw);
        }
    }

    public void setRaw(ArrayList<String> newRaw){
        // Keeps the passed list itself, so later changes to it show up in the pages.
        this.raw = newRaw;
    }

    public ArrayList<String> getRaw(){
        return raw;
    }

    public int getMaxPages(){
        return (int) Math.ceil(((double)raw.size())/perPage);
    }

    public double getDoubleMaxPages(){
        return Math.ceil(((double)raw.size())/perPage);
    }

    // Returns null when the page number is past the last page.
    public String[] getPage(int pageNumber){
        // For example, page 2 at 24 per page starts at index 24; a negative page number uses its
        // absolute value.
        int index = (perPage*(Math.abs(pageNumber)-1));
        ArrayList<String> list =  new ArrayList<>();
        if (pageNumber <= this.getDoubleMaxPages()) {
            for (int i = index; i < (index + perPage); i++) {
                // Indexes past the end are skipped, so the last page may be short.
                if (!(raw.size() > i)) continue;
                list.add(raw.get(i));
            }
            return list.toArray(new String[list.size()]);
        }
        return null;
    }
}
