/*
 * Request body carrying a Branches list. The constructor stores the given list itself, not a copy.
 */
package com.obtevia.xilnexotm.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchFilter {

    @SerializedName("Branches")
    private List<String>branches;

    public BranchFilter(List<String> branches){
        this.branches=branches;
    }


}
