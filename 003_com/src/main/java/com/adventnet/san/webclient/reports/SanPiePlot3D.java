package com.adventnet.san.webclient.reports;

import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.general.PieDataset;

/**
 * The 3D pie of the report charts (SanChartUtil.getPieChartImage without a legend).
 */
public class SanPiePlot3D extends PiePlot3D {

    public SanPiePlot3D(PieDataset dataset) {
        super(dataset);
    }
}
