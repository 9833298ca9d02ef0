package com.evvelix.fomako.kd.live;

import androidx.databinding.BindingBuildInfo;

// Marker class for the data binding build.
@BindingBuildInfo
public class DataBindingTriggerClass {
}
