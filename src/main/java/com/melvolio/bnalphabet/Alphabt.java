/*
 * Holds static integer lists that other screens can read; the activity itself only calls the
 * superclass onCreate.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class Alphabt extends Activity{
    ArrayList<String>  list_view_content,image_name;
    public int pos=0;
    public static String write_in_board="A";

    /**
     * Static, so the lists outlive any instance; Al_Raw_En logs the size of image_id.
     */
    public static ArrayList<Integer> image_id=new ArrayList<Integer>(),image_id_o=new ArrayList<Integer>() ,
    image_all=new ArrayList<Integer>();
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
