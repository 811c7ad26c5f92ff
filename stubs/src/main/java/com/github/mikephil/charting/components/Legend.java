// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.components.Legend: the chart draws one colour key per data set when enabled.
package com.github.mikephil.charting.components;

/**
 * Holds only the shared text settings, without the library Legend's own options.
 */
public class Legend extends ComponentBase {
}
