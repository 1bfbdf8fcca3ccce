/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.brileren.hbi.settingsFeature.ui.about;

public class AboutSettingsFragmentDirections {
}
