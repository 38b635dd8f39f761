/*
 * Groups one LiveZhiboModel with four lists of VideoFragmentModel, named school, obszb, kepu and
 * xuan.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.ArrayList;

public class LiveZhiboListModel {

  public LiveZhiboModel zhibo;
  public ArrayList<VideoFragmentModel> school;
  public ArrayList<VideoFragmentModel> obszb;
  public ArrayList<VideoFragmentModel> kepu;
  public ArrayList<VideoFragmentModel> xuan;

    public LiveZhiboListModel() {
    }

    /**
     * Stores the given list references as they are, so the lists stay shared with the caller; the
     * default constructor leaves all five fields null.
     */
    public LiveZhiboListModel(LiveZhiboModel zhibo, ArrayList<VideoFragmentModel> school, ArrayList<VideoFragmentModel> obszb, ArrayList<VideoFragmentModel> kepu, ArrayList<VideoFragmentModel> xuan) {
        this.zhibo = zhibo;
        this.school = school;
        this.obszb = obszb;
        this.kepu = kepu;
        this.xuan = xuan;
    }
}
