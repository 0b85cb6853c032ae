package com.adventnet.san.webclient.reports;

import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.general.PieDataset;

/**
 * The 3D pie of the availability charts (SanChartUtil.getPieChartImage with a legend).
 */
public class SanAvailabilityPlot3D extends PiePlot3D {

    public SanAvailabilityPlot3D(PieDataset dataset) {
        super(dataset);
    }
}
