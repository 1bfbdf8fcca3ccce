/*
 * An empty public class that declares no fields or methods, only Java's implicit default
 * constructor.
 */
package com.brileren.hbi.ui.termsofservices.fragment;

public class TermsOfServiceFragmentDirections {
}
