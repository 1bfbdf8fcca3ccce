package com.brileren.hbi.ui.intro;

/**
 * No actions leave this destination, so there are no direction builders.
 */
public class IntroFragmentDirections {
}
