// Stand-in for com.smarteist.autoimageslider.SliderAnimations (smarteist autoimageslider): the page transition names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
