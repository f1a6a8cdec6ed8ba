/*
 * Empty class marked with @BindingBuildInfo, holding only a no-argument constructor.
 */
package com.dordavia.slbnew;

import android.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
