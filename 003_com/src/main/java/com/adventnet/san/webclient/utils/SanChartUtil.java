/*
 * Builds JFreeChart charts for the web report pages and saves each one as a PNG through
 * ServletUtilities. The chart types are 3D bar, stacked bar, pie, XY line, XY area, forecast line
 * and percentage meter. Each builder turns caller lists, maps or Properties into a JFreeChart
 * dataset. It then styles the plot with the nested renderer, label, URL and tick-unit classes and
 * hands the chart to getChartImage, which returns a "webclient/temp/" path. Most builders also
 * write an HTML image map named after that path to the response writer, so the page can pair the
 * image with its clickable areas. The createXYSeriesCollection helpers return Properties holding
 * XYSERIESCOLLECTION, MAX, MIN and AVG entries; callers pass MAX back into renderGraph or
 * getXYLineChart, where it sets the tick spacing.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.reports.ReportsUtil;
import com.adventnet.san.webclient.reports.SanAvailabilityPlot3D;
import com.adventnet.san.webclient.reports.SanPiePlot3D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.text.AttributedString;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.imagemap.ImageMapUtilities;
import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DialShape;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.MeterInterval;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer3D;
import org.jfree.chart.renderer.xy.XYAreaRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.urls.StandardCategoryURLGenerator;
import org.jfree.chart.urls.StandardPieURLGenerator;
import org.jfree.data.Range;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.DefaultTableXYDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

/**
 * The Util class for all SAN charts required for Report client.
 */
public class SanChartUtil {

	/**
	 * Holds the lazily created shared instance; every chart method is static, so the instance
	 * carries no chart state of its own.
	 */
	private static SanChartUtil util = null;
	public static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Creates the instance on the first call and returns that same object on each later call;
	 * there is no locking around the null check.
	 */
	public static SanChartUtil getInstance() {
		if (util == null) {
			util = new SanChartUtil();
		}
		return util;
	}

	public static final int STACKEDBARCHART_ALERT = 0;
	public static final int STACKEDBARCHART_LOCATION_OR_VENDOR = 1;

	public static final Paint PIE_CHART_SEVERITY_COLORS[] = { Color
			.decode("#FF0000"), Color.decode("#F7941D"), Color.decode("#FFF200"),
			Color.decode("#00FFFF") };

	public static final Paint PIE_CHART_UP_DOWN_COLORS[] = { Color
	.decode("#00FF00"), Color.decode("#FF0000") };
	public static final Paint BAR_CHART_UP_DOWN_COLORS[] = { Color
	.decode("#00FF00"), Color.decode("#FF0000") };
	
	
	/**
	 * Line colours picked by series index in both getXYLineChart overloads, so series 0 is red, 1
	 * blue and 2 brown; the array has three entries, one per series slot.
	 */
	public static final Paint[] XY_SERIES_COLORS = {   new Color(0xef, 0x41, 0x23),    // red    #ef4123 
			new Color(0x47, 0x94, 0xCD),    // blue   #4794CD
			new Color(0xCD, 0xB3, 0x8B)     // brown  #CDB38B
	};
	/**
	 * Trend colours for fcGraph and ForecastXYLineAndShapeRenderer; entry i pairs with entry i of
	 * SERIES_FC_COLORS, which is the lighter forecast shade of the same series.
	 */
	public static final Paint[] SERIES_COLORS = {   new Color(0x9A, 0xCD, 0x32), //yellow     #9ACD32 
			new Color(0x47, 0x94, 0xCD),  //blue      #4794CD
			new Color(0xCD, 0xB3, 0x8B)    //brown    #CDB38B 
	};

	/**
	 * Forecast colours used for points past the change time and for the "- Forecast" legend items
	 * in fcGraph, indexed by series like SERIES_COLORS.
	 */
	public static final Paint[] SERIES_FC_COLORS = {   new Color(0x7C, 0xFC, 0x00), //green   #7CFC00
			new Color(0x87, 0xCE, 0xFA),    // blue  #87CEFA    
			new Color(0xEE, 0xCF, 0xA1)     // brown  #EECFA1
	};
	/**
	 * Legend item font used by getPieChartImage when a legend is requested.
	 */
	public static final Font PIE_CHART_FONT = new Font("SansSerif", Font.PLAIN,
	11);

	public static final Color XYPLOT_COLORS_1[] = {
		Color.decode("#C8B560"), Color.decode("#7F5A58"), Color.decode("#A0C544")};

	public static final Color XYPLOT_COLORS_2[] = {
		Color.decode("#95B9C7"), Color.decode("#C38EC7"), Color.decode("#4E387E")};

	/**
	 * Two palettes of three colours each, returned by getXYPlotColors for index 0 or 1.
	 */
	private static final Color XYPLOT_COLOR_ARR[][] = { XYPLOT_COLORS_1, XYPLOT_COLORS_2};

	public static final Paint PIE_CHART_SEVERITY_HEALTH_COLORS[] = { Color
			.decode("#00FF00"), Color.decode("#FF0000"), Color.decode("#00FFFF"),
			Color.decode("#FFF200"), Color.decode("#F7941D") };

	public static final Paint PIE_CHART_SEVERITY_ALL_COLORS[] = { Color.decode("#FF0000"), Color
	.decode("#F7941D"), Color.decode("#FFF200"), Color.decode("#00FFFF"), Color
	.decode("#00FF00") };

	public static final Paint PIE_CHART_COLORS[] = { Color.decode("#007137"),
			Color.decode("#FF8080"), Color.decode("#000083"), Color.decode("#7A7AFF"),
			Color.decode("#0000FF"), Color.decode("#FF00FF"), Color.decode("#690069"),
			Color.decode("#D2FFFF"), Color.decode("#FFFFD2"), Color.decode("#9D3469"),
			Color.decode("#FF8383") };

	/**
	 * Eleven bar colours used by getBarChartImage (cycled per bar) and by the map-based
	 * getStackedBarChartImage (cycled per stacked row when no severity word matches).
	 */
	public static final Paint BAR_CHART_COLORS[] = { Color.decode("#FF00FF"),
			Color.decode("#FF8080"), Color.decode("#000083"), Color.decode("#D2D2FF"),
			Color.decode("#0069D2"), Color.decode("#9D9DFF"), Color.decode("#690069"),
			Color.decode("#D2FFFF"), Color.decode("#FFFFD2"), Color.decode("#9D3469"),
			Color.decode("#FF8383") };

	/**
	 * Line renderer that colours each data point by whether its x value, a time in milliseconds,
	 * lies after fcStartPoint; later points get the forecast colour of their series, all others
	 * the trend colour. Both arrays are indexed by series, so they need an entry for every series
	 * in the dataset.
	 */
	public static class ForecastXYLineAndShapeRenderer extends XYLineAndShapeRenderer {
		private XYDataset dataset = null;
		private long fcStartPoint = 0;
		private Paint[] trendColor;
		private Paint[] fcColor;

		public ForecastXYLineAndShapeRenderer(XYDataset xyDataSet, long fcStartPoint, Paint[] trendcolor, Paint[] fccolor) {
			this.dataset = xyDataSet;
			this.fcStartPoint = fcStartPoint;
			this.trendColor = trendcolor;
			this.fcColor = fccolor;
		}

		@Override
		public Paint getItemPaint(int row, int item) {		
			// The x value is read from the dataset given to the constructor rather than the one
			// being drawn, so both must be the same collection. With fcStartPoint 1000, x = 1000
			// stays trend-coloured and x = 1001 is forecast-coloured, because the test is strictly
			// greater.
			double temp = dataset.getXValue(row, item);		
			if (temp > fcStartPoint) {															
				return fcColor[row];
			}
			return trendColor[row];		
		}
	}

	/**
	 * 3D bar renderer that colours bars by category (column) instead of by series, so a
	 * single-series chart still gets one colour per bar.
	 */
	static class CustomRenderer extends BarRenderer3D {
		private Paint[] colors;

		public CustomRenderer(Paint[] colors) {
			this.colors = colors;
		}

		@Override
		public Paint getItemPaint(int row, int column) {
			// The modulo cycles through the palette: with the 11 BAR_CHART_COLORS, column 12
			// reuses colors[1].
			return this.colors[column % this.colors.length];
		}
	}

	/**
	 * Stacked 3D renderer that colours each stacked row either by a severity word in its row key
	 * or, failing that, by cycling through the given palette by row index.
	 */
	static class StackedCustomRenderer extends StackedBarRenderer3D {
		private Paint[] colors;
		private boolean isAlertChart = false;
		private CategoryDataset dataset = null;

		public StackedCustomRenderer(Paint[] colors) {
			this.colors = colors;
		}

		public StackedCustomRenderer(Paint[] colors, CategoryDataset dataset) {
			this.colors = colors;
			this.dataset = dataset;
		}
        @Override
		public Paint getItemPaint(int row, int column) {
			// Severity colouring runs only when a dataset was passed in; it casts to
			// DefaultCategoryDataset and String, so the row keys must be strings.
			if (this.dataset != null) {
				DefaultCategoryDataset dset = (DefaultCategoryDataset) this.dataset;
				String label = (String) dset.getRowKey(row);
				// Checks run in this order and the first substring match wins, so a key containing
				// both "Critical" and "Clear" gets the Critical colour from ClientStore.
				if (label.indexOf("Critical") != -1) {
					return ClientStore.PIE_CHART_SEVERITY_ALL_COLORS[0];
				}
				if (label.indexOf("Major") != -1) {
					return ClientStore.PIE_CHART_SEVERITY_ALL_COLORS[1];
				}
				if (label.indexOf("Minor") != -1) {
					return ClientStore.PIE_CHART_SEVERITY_ALL_COLORS[2];
				}
				if (label.indexOf("Warning") != -1) {
					return ClientStore.PIE_CHART_SEVERITY_ALL_COLORS[3];
				}
				if (label.indexOf("Clear") != -1) {
					return ClientStore.PIE_CHART_SEVERITY_ALL_COLORS[4];
				}
			}

			// Fallback for rows without a severity word and for the colours-only constructor: row
			// 3 with a two-colour palette gets colors[1].
			int size = this.colors.length;
			return this.colors[row % size];
		}
	}

	/**
	 * Pie section label generator that appends the slice value to its key, with an optional
	 * percent sign chosen by the isPercent flag.
	 */
	static class CustomLabelGenerator implements PieSectionLabelGenerator {
		boolean isPercent = false;

		public CustomLabelGenerator(boolean isPercent) {
			this.isPercent = isPercent;
		}

		public String generateSectionLabel(PieDataset dataset, Comparable key) {
			if (dataset != null) {
				String append = "";
				if (this.isPercent) {
					append = " %";
				}
				NumberFormat format = NumberFormat.getInstance();
				format.setMaximumFractionDigits(2);
				format.setMinimumFractionDigits(2);

				Object obj = dataset.getValue(key);
				String val = "";
				// Integer values give "key (value)" or, with isPercent, "key (value %)", for
				// example "Up (5 %)".
				if (obj instanceof Integer) {
					val = key + " (" + new Integer(dataset.getValue(key).intValue()) + append + ")";
				} else if (obj instanceof Double) {
					if (this.isPercent) {
						append = "%";
					}
					double dbl = ((Double) obj).doubleValue();
					val = key + "(" + format.format(dbl) + append + ")";
				}
				// Values that are neither Integer nor Double, such as Long, produce an empty
				// label.
				return val;
			}
			return null;
		}

		public AttributedString generateAttributedSectionLabel(PieDataset dataset,
				Comparable key) {

			return null;
		}

	}

	/**
	 * Draws a single-series 3D bar chart sized 300x240, saves it to the session's temp files,
	 * writes its image map to the response and returns the image path. barValues and barTypes are
	 * read by the same index and must be equally long; urlList, when given, must also be indexed
	 * like the bars.
	 */
	public static String getBarChartImage(List barValues, List barTypes,
					String xAxisLabel, String yAxisLabel, HttpSession session,
					HttpServletResponse response, List urlList,
					HttpServletRequest request) throws IOException {
		int size = barValues.size();

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 0; i < size; i++) {
			// Each category key carries its value so the axis shows it, for example type "Down"
			// with value 4 becomes "Down(4)"; every bar lies in the one series whose key is the
			// empty string.
			dataset.addValue((Number)barValues.get(i), "", barTypes.get(i)+"("+barValues.get(i)+")");
		}

		JFreeChart chart = ChartFactory.createBarChart3D("", xAxisLabel,
				yAxisLabel, dataset, PlotOrientation.VERTICAL, false, true,
				false);

		CategoryPlot plot = chart.getCategoryPlot();
		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		plot.setNoDataMessage(reportsBundle.getString("opstor.reports.util.nodatatodisplay"));
		CategoryAxis axis = plot.getDomainAxis();
		axis.setCategoryLabelPositions(CategoryLabelPositions
				.createUpRotationLabelPositions(Math.PI / 8.0));

		// CustomRenderer gives each bar its own colour from BAR_CHART_COLORS; the label generator
		// is registered for series 0, which is the only series here.
		CategoryItemRenderer renderer = new CustomRenderer(
				BAR_CHART_COLORS);
		renderer
				.setSeriesItemLabelGenerator(0,
						new StandardCategoryItemLabelGenerator());

		chart.setBackgroundPaint(Color.white);

		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		rangeAxis.setLowerMargin(0.15);
		rangeAxis.setUpperMargin(0.15);

		// SanURLGenerator returns urlList.get(category), so bar i links to the i-th URL in the
		// image map.
		if (urlList != null) {
			SanURLGenerator sau = new SanURLGenerator(urlList);
			renderer.setItemURLGenerator(sau);
		}

		plot.setRenderer(renderer);

		ChartRenderingInfo info = new ChartRenderingInfo();

		// Passing a ChartRenderingInfo makes rendering record each bar's screen area, which
		// writeImageMap below turns into map areas.
		String ret = getChartImage(chart, 300, 240, session, info);

		PrintWriter pw = response.getWriter();

		// Writes an HTML map element named after the returned path, with one area per recorded
		// chart entity carrying its tooltip and URL.
		ImageMapUtilities.writeImageMap(pw, ret, info);

		pw.flush();

		return ret;
	}

	/**
	 * Shows the stacked bar chart in the default size of 300x240.
	 * 
	 * @param masteBarValues -
	 *            one value list per bar
	 * @param barTypes -
	 *            bar names
	 * @param stackedList -
	 *            stacked series names
	 * @return
	 */
	public static String getStackedBarChartImage(List masteBarValues,
					List barTypes, List stackedList, String xAxisLabel,
					String yAxisLabel, HttpServletRequest request,
					HttpServletResponse response, List urlList) throws IOException {
		// Delegates to the sized overload with the default 300x240 image.
		return getStackedBarChartImage(masteBarValues, barTypes, stackedList,
				xAxisLabel, yAxisLabel, request, response, urlList, 300, 240);
	}

	/**
	 * Shows the stacked bar chart.
	 * 
	 * @param masteBarValues -
	 *            one value list per bar
	 * @param barTypes -
	 *            bar names
	 * @param stackedList -
	 *            stacked series names
	 * @return
	 */
	public static String getStackedBarChartImage(List masteBarValues,
					List barTypes, List stackedList, String xAxisLabel,
					String yAxisLabel, HttpServletRequest request,
					HttpServletResponse response, List urlList, int width,
					int height) throws IOException {
		// Each entry of masteBarValues is one bar's value list and must hold at least
		// stackedList.size() Numbers. For example, barTypes [A, B], stackedList [Up, Down] and
		// values [[3, 1], [4, 0]] give bar A stacked Up 3 and Down 1, and bar B Up 4 and Down 0.
		int stackSize = stackedList.size();
		int size = masteBarValues.size();

		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 0; i < size; i++) {
			List valueList = (List) masteBarValues.get(i);
			for (int j = 0; j < stackSize; j++) {

				// series: stackedList
				// category: barTypes
				// series into category: valueList
				dataset.addValue((Number) valueList.get(j), (String) stackedList
						.get(j), (String) barTypes.get(i));

			}
		}

		// Colours come from ClientStore.BAR_CHART_UP_DOWN_COLORS, so without a severity word in a
		// series name, stacked row 0 and row 1 take its first two entries.
		return getStackedBarChartImage(dataset, xAxisLabel, yAxisLabel,
				request, response, urlList, width, height,
				ClientStore.BAR_CHART_UP_DOWN_COLORS);

	}

	/**
	 * Shows the stacked bar chart for the given dataset.
	 */
	public static String getStackedBarChartImage(
					DefaultCategoryDataset dataset, String xAxisLabel,
					String yAxisLabel, HttpServletRequest request,
					HttpServletResponse response, List urlList, int width,
					int height, Paint[] colors) throws IOException {
		// Renders a prepared category dataset as a stacked 3D chart, writes the image map and
		// returns the image path; rows are stack segments and columns are bars.
		JFreeChart chart = ChartFactory.createStackedBarChart3D("", xAxisLabel,
				yAxisLabel, dataset, PlotOrientation.VERTICAL, false, true,
				false);

		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		CategoryPlot plot = chart.getCategoryPlot();
		plot.setNoDataMessage(reportsBundle.getString("opstor.reports.util.nodatatodisplay"));
		// Full opacity so stacked segments do not show through one another.
		plot.setForegroundAlpha(1f);
		CategoryAxis axis = plot.getDomainAxis();
		axis.setCategoryLabelPositions(CategoryLabelPositions
				.createUpRotationLabelPositions(Math.PI / 8.0));

		// Passing the dataset turns on the severity-word colouring in StackedCustomRenderer; rows
		// without such a word cycle through colors.
		CategoryItemRenderer renderer = new StackedCustomRenderer(colors,
				dataset);
		renderer
				.setSeriesItemLabelGenerator(0,
						new StandardCategoryItemLabelGenerator());

		plot.setRenderer(renderer);

		chart.setBackgroundPaint(Color.white);

		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		rangeAxis.setLowerMargin(0.15);
		rangeAxis.setUpperMargin(0.15);

		// SanURLGenerator ignores the series, so all segments of one bar share
		// urlList.get(category).
		if (urlList != null) {
			SanURLGenerator sau = new SanURLGenerator(urlList);
			renderer.setItemURLGenerator(sau);
		}

		plot.setRenderer(renderer);
		ChartRenderingInfo info = new ChartRenderingInfo();
		// The session comes from the request, so the saved PNG is tied to the caller's session.
		String ret = getChartImage(chart, width, height, request.getSession(),
				info);
		PrintWriter pw = response.getWriter();
		ImageMapUtilities.writeImageMap(pw, ret, info);
		pw.flush();

		return ret;
	}

	/**
	 * Category URL generator backed by a list indexed by category; a category index past the
	 * list's end makes the lookup throw.
	 */
	static class SanURLGenerator extends StandardCategoryURLGenerator {
		List urlList = null;

		public SanURLGenerator(List urlList) {
			this.urlList = urlList;
		}

		@Override
		public String generateURL(CategoryDataset dataset, int series,
						int category) {
			return (String) this.urlList.get(category);
		}

	}

	/**
	 * Pie URL generator that looks each section key up by its string form, so the table keys must
	 * match the pie keys exactly (getUrlTable supplies severity keys); a missing key yields a null
	 * URL.
	 */
	static class SanPieURLGenerator extends StandardPieURLGenerator {
		Hashtable urlTable = null;

		public SanPieURLGenerator(Hashtable urlTable) {
			this.urlTable = urlTable;
		}

		@Override
		public String generateURL(PieDataset data, Comparable key, int pieIndex) {
			return (String) this.urlTable.get((key.toString()));
		}

	}

	/**
	 * Default pie: 300x170, plot's own label font, no percent signs and no legend.
	 */
	public static String getPieChartImage(List pieValues, List pieTypes,
					Paint[] colors, HttpServletRequest request,
					HttpServletResponse response, Hashtable urlTable)
					throws IOException {
		return getPieChartImage(pieValues, pieTypes, colors, request, response,
				urlTable, 300, 170, null, false);
	}

	public static String getPieChartImage(List pieValues, List pieTypes,
					Paint[] colors, HttpServletRequest request,
					HttpServletResponse response, Hashtable urlTable, int width,
					int height, Font font) throws IOException {
		return getPieChartImage(pieValues, pieTypes, colors, request, response,
				urlTable, width, height, font, false);
	}

	public static String getPieChartImage(List pieValues, List pieTypes,
					Paint[] colors, HttpServletRequest request,
					HttpServletResponse response, Hashtable urlTable, int width,
					int height, Font font, boolean isPercent) throws IOException {

		return getPieChartImage(pieValues, pieTypes, colors, request, response,
				urlTable, width, height, font, isPercent, false);
	}

	/**
	 * Builds a 3D pie from parallel lists of Numbers and String keys, colours section i with
	 * colors[i], writes its image map and returns the image path. colors needs at least as many
	 * entries as there are slices.
	 */
	public static String getPieChartImage(List pieValues, List pieTypes,
					Paint[] colors, HttpServletRequest request,
					HttpServletResponse response, Hashtable urlTable, int width,
					int height, Font font, boolean isPercent, boolean createLegend)
					throws IOException {
		int size = pieValues.size();
		DefaultPieDataset data = new DefaultPieDataset();
		for (int i = 0; i < size; i++) {
			// DefaultPieDataset keys are unique, so a repeated type replaces the earlier value
			// instead of adding a new slice.
			data.setValue((String) pieTypes.get(i), (Number)pieValues.get(i));
		}

		PiePlot3D plot = null;

		// With a legend the SanAvailabilityPlot3D subclass is used and drawn 40% opaque; otherwise
		// SanPiePlot3D is drawn fully opaque.
		if (createLegend) {
			plot = new SanAvailabilityPlot3D(data);
			plot.setForegroundAlpha(0.4f);
		} else {
			plot = new SanPiePlot3D(data);
			plot.setForegroundAlpha(1f);
		}

		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		// Insets are top, left, bottom, right, so no space is left above the pie while 5 units pad
		// the other sides.
		plot.setInsets(new RectangleInsets(0.0, 5.0, 5.0, 5.0));
		plot.setNoDataMessage(reportsBundle.getString("opstor.reports.util.nodatatodisplay"));

		if (urlTable != null) {
			SanPieURLGenerator sanpie = new SanPieURLGenerator(urlTable);
			plot.setURLGenerator(sanpie);
		}

		JFreeChart chart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT,
				plot, createLegend);
		chart.setBackgroundPaint(Color.white);

		plot.setOutlinePaint(Color.white);
		plot.setDepthFactor(0.1d);
		plot.setShadowXOffset(0.0d);
		plot.setShadowYOffset(0.0d);
		if (font != null) {
			plot.setLabelFont(font);
		}
		// Labels come from CustomLabelGenerator, which shows each slice's value next to its key.
		plot.setLabelGenerator(new CustomLabelGenerator(isPercent));

		plot.setLabelBackgroundPaint(new Color(255, 255, 255, 255));

		// Colours are bound by section index, which follows the order the values were added.
		for (int i = 0; i < size; i++) {
			plot.setSectionPaint(i, colors[i]);
		}

		plot.setLabelGap(0.01d);
		plot.setLabelLinkMargin(0.0d);

        // legend generation
        if(createLegend){
            
            // The legend exists only because createLegend was also passed to the JFreeChart
            // constructor; otherwise getLegend would return null here.
            LegendTitle legendTitle = chart.getLegend();
            legendTitle.setItemFont(PIE_CHART_FONT);
            plot.setLegendItemShape(new Rectangle(8,8));
           
        }

		// Rendering info records each slice's area for the image map, where SanPieURLGenerator
		// supplies the links.
		ChartRenderingInfo info = new ChartRenderingInfo();

		String ret = getChartImage(chart, width, height, request.getSession(),
				info);

		PrintWriter pw = response.getWriter();

		ImageMapUtilities.writeImageMap(pw, ret, info);

		pw.flush();
		return ret;
	}

	/**
	 * 
	 * @param p - It holds severity-vector and date-vector.
	 *      This p is passed to getXYDataset
	 */
	public static String getMultiLineGraphImage(Properties p, HttpSession session) {
		// Any exception while building or saving is logged and turns into a null return instead of
		// propagating.
		try {

			// Maps severity series names, as produced by getXYDataset, to line colours; a name not
			// listed here yields a null paint.
			Properties colorProps = new Properties();
			colorProps.put("CRITICAL", Color.red); // red
			colorProps.put("MAJOR", Color.orange); // orange
			colorProps.put("MINOR", Color.yellow); // yellow
			colorProps.put("WARNING", Color.gray); // gray

			// getXYDataset removes the "-1" date vector from p itself, so the caller's Properties
			// loses that entry.
			Properties prop = getXYDataset(p);
			XYSeriesCollection dataset = (XYSeriesCollection) prop.get("dataset");

			JFreeChart chart = ChartFactory.createXYLineChart(
					"Fault Summary", "Date", "Count", dataset, PlotOrientation.VERTICAL, true, false, false
			);
	        XYPlot xyp = (XYPlot) chart.getPlot();
	        XYItemRenderer renderer =  xyp.getRenderer();
			int count =  dataset.getSeriesCount() ;

		    for (int i=0;i<count;i++){
		    	// Colours are looked up by series key, for example series "MAJOR" is drawn orange.
		    	renderer.setSeriesPaint(i,(Color)colorProps.get(dataset.getSeriesKey(i)));
		    }
		    xyp.setNoDataMessage("DATA NOT AVAILABLE");
		    xyp.setDomainAxis(new DateAxis("Date"));
		    NumberAxis valAxis = new NumberAxis("Count");
		    valAxis.setAutoRangeMinimumSize(1.0D);
		    NumberFormat nf = NumberFormat.getInstance();
		    nf.setMaximumFractionDigits(0);
		    nf.setMinimumFractionDigits(0);
		    valAxis.setNumberFormatOverride(nf);
		    xyp.setRangeAxis(valAxis);

		    // With no data points both axes are hidden so only the no-data message shows.
		    if (isEmpty(dataset)) {
		    	xyp.getRangeAxis().setVisible(false);
		    	xyp.getDomainAxis().setVisible(false);
    		}

		    chart.setBackgroundPaint(Color.white);
			// Null rendering info means no entity areas are recorded and no image map is written;
			// only the 600x250 image path is returned.
			String RxFilename = getChartImage(chart, 600, 250, session, null);

			return RxFilename;
        } catch (Exception e){
             out.throwing("ReportsUtil","getMultiLineGraphImage",e);
        }
			return null;
	}

	/**
	 * Turns severity vectors keyed "1" to "4" into one XYSeries each, named through sevStr (key
	 * "2" becomes "MAJOR"). Y values are Integers and x values are the Long times from the "-1"
	 * vector at the same index, so each severity vector must be no longer than the time vector.
	 */
	private static Properties getXYDataset(Properties data) {
		String[] sevStr = {"","CRITICAL","MAJOR","MINOR","WARNING"};

		// The date vector is removed first so the loop below sees only severity keys; a key that
		// is not an integer from 1 to 4 would fail the parse or the array lookup.
		Vector vecTime = (Vector)data.remove("-1");//key as '-1' will always be the date-vector

		data.values().iterator();

		Enumeration e = data.propertyNames();
		Properties resData = new Properties();
		XYSeriesCollection dataset = new XYSeriesCollection();

		String yaxis = "";
		while(e.hasMoreElements()){
			String key = (String)e.nextElement();
			int num = Integer.parseInt(key);
			Vector va = (Vector)data.get(key);
			XYSeries xy = new XYSeries(sevStr[num]);
			// Point i pairs count va[i] with time vecTime[i]; the time values must be Longs and
			// the counts Integers, or the casts throw.
			for(int i=0 ; i < va.size() ; i++){
				Integer l = (Integer)va.elementAt(i);
				Long x =(Long)vecTime.elementAt(i);
				xy.add(x.longValue(),l);
			}
			dataset.addSeries(xy);
		}
		resData.put("dataset",dataset);
		resData.put("yaxis","count");
		resData.put("series","severiry");
		return resData;
	}

	/**
	 * Saves the chart as a PNG and returns it as "webclient/temp/" plus the generated file name.
	 * ReportsUtil.getTempDir is called before saving and its result is not used here.
	 */
	protected static String getChartImage(JFreeChart chart, int width, int height, HttpSession session, ChartRenderingInfo info) throws IOException {
		ReportsUtil.getTempDir();
		String fileName = null ;
		// Without rendering info no chart entities are collected; with it, the same info later
		// feeds writeImageMap.
		if(info == null)
		{
			fileName = ServletUtilities.saveChartAsPNG(chart, width, height, session);
		}
		else
		{
			fileName = ServletUtilities.saveChartAsPNG(chart, width, height, info, session);
		}
		// The returned string is both the image path and, in the callers, the name given to the
		// image map.
		String ret = "webclient/temp/" + fileName;
		return ret;
	}

	/**
	 * Builds a stacked chart where each bar name in barTypes maps, in labelMap, to a list of
	 * segment labels and optionally to values under the bar name plus "_val". Each segment is a
	 * row keyed by its label, so a label shared across bars is one series.
	 */
	public static String getStackedBarChartImage(Map labelMap, List barTypes, String xLabel, String yLabel, HttpServletRequest request, HttpServletResponse response, int width, int height, int flag) throws IOException {
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		List xAxisLabel;
		int size = barTypes.size();
		for(int i = 0; i< size;i++){
			String barName = (String)barTypes.get(i);
			// The label list must be present for every bar name; the value list may be absent, in
			// which case every segment of that bar has height 1.
			xAxisLabel = (List)labelMap.get(barName)  ;
			List value = (List)labelMap.get(barName + "_val");
			int jsize = xAxisLabel.size();
			for(int j =0; j < jsize; j++){
				// A missing value list or a null entry defaults the segment to 1. For example,
				// labels [a, b] with values [3, null] give segment a height 3 and segment b height
				// 1.
				Integer integer = new Integer(1);
				if(value != null){
					integer = (Integer)value.get(j);
					if(integer == null){
						integer = new Integer(1);
					}
				}
				dataset.addValue(integer, (String)xAxisLabel.get(j), barName);
			}
		}
		JFreeChart chart = ChartFactory.createStackedBarChart3D("", xLabel, yLabel, dataset, PlotOrientation.VERTICAL, false, true, false);

		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		CategoryPlot plot = chart.getCategoryPlot();
		plot.setNoDataMessage(reportsBundle.getString("opstor.reports.util.nodatatodisplay"));
		plot.setForegroundAlpha(1f);
		CategoryAxis axis = plot.getDomainAxis();
		axis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 8.0));
		CategoryItemRenderer renderer = new StackedCustomRenderer(BAR_CHART_COLORS,dataset);

		plot.setRenderer(renderer);
		chart.setBackgroundPaint(Color.white);
		ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		rangeAxis.setLowerMargin(0.15);
		rangeAxis.setUpperMargin(0.15);


        // Tooltips show the segment's row key, which writeImageMap puts into the map areas; no URL
        // generator is set here.
        renderer.setBaseToolTipGenerator(new CategoryToolTipGeneratorImpl());

		plot.setRenderer(renderer);

		ChartRenderingInfo info = new ChartRenderingInfo();

		String ret = getChartImage(chart, width, height, request.getSession(), info);

		PrintWriter pw = response.getWriter();

		ImageMapUtilities.writeImageMap(pw, ret, info);

		pw.flush();

		return ret;
	}

	/**
	 * Tooltip text is the row key alone; the dataset must be a DefaultCategoryDataset with String
	 * row keys.
	 */
	static class CategoryToolTipGeneratorImpl implements CategoryToolTipGenerator {
		public String generateToolTip(CategoryDataset dataset, int row, int column) {
            DefaultCategoryDataset dset = (DefaultCategoryDataset) dataset;
            return (String)dset.getRowKey(row);
        }
    }

	/**
	 * Builds a "/Properties.do?name=" link from the series row key, appended without URL encoding;
	 * the category is ignored.
	 */
	static class CategoryURLGeneratorImpl extends StandardCategoryURLGenerator {
		public String generateURL(CategoryDataset dataset, int series, int category) {
			DefaultCategoryDataset dset = (DefaultCategoryDataset) dataset;
			String name = (String)dset.getRowKey(series);
            return "/Properties.do?name=" + name;
         }
    }

	/**
	 * Maps the five severity names used as pie keys to alarm view links; view numbers 1 to 5
	 * follow Critical, Major, Minor, Warning, Clear.
	 */
	public static Hashtable getUrlTable(){
		Hashtable htable = new Hashtable() ; 
		htable.put("Critical","/alarms.do?method=viewAlarms&view=1") ;
		htable.put("Major","/alarms.do?method=viewAlarms&view=2") ;
		htable.put("Minor","/alarms.do?method=viewAlarms&view=3") ;
		htable.put("Warning","/alarms.do?method=viewAlarms&view=4") ;
		htable.put("Clear","/alarms.do?method=viewAlarms&view=5") ;
		return htable ;
	}
	
	/**
         * Renders a forecasting chart: points after changeTime are drawn in the
         *      forecast colours and the forecast region is marked in the background.
         */

        public static String fcGraph(String title, String xLabel,
                        String yLabel, String pollName, XYSeriesCollection xyColl,
                        long max, long from_timeX, long to_timeX,
                        String errorMessage, int width, int height,  Color chartBG, Color plotBG, 
                        Color region, Color regionLine, HttpServletRequest request, HttpServletResponse response,
                        long changeTime) throws Exception {      
            // The dataset passed to the factory is also given to the forecast renderer below,
            // which reads x values from it to pick colours.
            JFreeChart chart = ChartFactory.createXYLineChart(title, xLabel, yLabel,
                                    xyColl, PlotOrientation.VERTICAL, true, true, false);
            XYPlot xyPlot = chart.getXYPlot();
            xyPlot.setBackgroundPaint(plotBG);
            xyPlot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));
            chart.setBackgroundPaint(chartBG);     
                // renderer supporting forecasting
                ForecastXYLineAndShapeRenderer renderer = new ForecastXYLineAndShapeRenderer(xyColl,changeTime,SERIES_COLORS,SERIES_FC_COLORS);
            // The automatic legend is replaced by fixed items, two per series: "name - Trend" in
            // SERIES_COLORS[i] and "name - Forecast" in SERIES_FC_COLORS[i]. Both arrays have
            // three entries, which bounds the series count here.
            LegendItemCollection coll = new LegendItemCollection();
            Shape shape = new java.awt.geom.Ellipse2D.Double(-3D, -3D, 6D, 6D);
            // Each series gets a 1.5-pixel stroke and a 6-pixel circle centred on its point; the
            // same ellipse is the legend marker.
            for(int i=0; i< xyColl.getSeriesCount(); i++)
            {
                    String seriesName = (String)xyColl.getSeries(i).getKey();
                    renderer.setSeriesStroke(i, new BasicStroke(1.5F,0,0, 10F));
                    renderer.setSeriesShape(i, new java.awt.geom.Ellipse2D.Double(-3D, -3D, 6D, 6D));
                    coll.add(new LegendItem( seriesName+" - Trend", "", seriesName+" - Trend","", shape, SERIES_COLORS[i]));
                    coll.add(new LegendItem( seriesName+" - Forecast", "", seriesName+" - Forecast","", shape, SERIES_FC_COLORS[i]));
            }
            xyPlot.setFixedLegendItems(coll);
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMinimumFractionDigits(0);
                numberFormat.setMaximumFractionDigits(2);                
            // Tooltips show the series name, the x value as a 24-hour date and time, and the y
            // value with up to two decimals.
            renderer.setToolTipGenerator(new org.jfree.chart.labels.StandardXYToolTipGenerator("{0}: ({1}, {2})", new SimpleDateFormat("EEE, yyyy-MM-dd' 'HH:mm:ss"), numberFormat));
            xyPlot.setRenderer(renderer);
            
                // Shades the domain from changeTime to to_timeX behind the data at 50% alpha,
                // marking the forecast region.
                IntervalMarker marker = new IntervalMarker(changeTime, to_timeX, region, new BasicStroke(0.5F), regionLine, new BasicStroke(0.5F), 0.5F);
                xyPlot.addDomainMarker(marker, Layer.BACKGROUND);
            DateAxis dAxis = new DateAxis(xLabel);
            // Tick label format depends on the span from from_timeX to to_timeX, and the axis is
            // fixed to exactly that span.
            dAxis.setDateFormatOverride(ReportsUtil.getDateFormat(from_timeX,to_timeX));
            dAxis.setRange(from_timeX,to_timeX);
            dAxis.setVerticalTickLabels(true);
            dAxis.setPositiveArrowVisible(true);
            xyPlot.setNoDataMessage(errorMessage);
            xyPlot.setNoDataMessageFont(new Font("Verdana", Font.BOLD, 20));
            xyPlot.setNoDataMessagePaint(Color.red);
            xyPlot.setDomainAxis(dAxis);

            xyPlot.setDomainGridlinesVisible(true);
            xyPlot.setRangeGridlinesVisible(true);

            xyPlot.setDomainGridlinePaint(new Color(191, 191, 191));
            xyPlot.setRangeGridlinePaint(new Color(191, 191, 191));
            NumberAxis rangeAxis = new NumberAxis(yLabel);
            double count = 0;
            // Tick spacing scales with max, for example 1000 gives 50, 200 gives 20, 30 gives 6,
            // and anything at or below 5 gives 1.
            if(max > 500)
            {
                    count = max/20.0;
            } else if(max <= 500 && max > 50)
            {
                    count = max /10.0;
            } else if(max <= 50 && max > 5)
            {
                    count = max /5.0;
            } else
            {
                    count = 1;
            }               

            // The spacing and the poll name go into CustomNumberTickUnit, whose name tests pick
            // the label format.
            rangeAxis.setTickUnit( new SanChartUtil.CustomNumberTickUnit( pollName, count ));
            rangeAxis.setAutoRange(true);
            rangeAxis.setVisible(true);
            rangeAxis.setPositiveArrowVisible(true);
            xyPlot.setRangeAxis(rangeAxis);

            // creates the chart image
            ChartRenderingInfo info = new ChartRenderingInfo();
            String ret = getChartImage(chart, width,height,request.getSession(), info);

            PrintWriter pw = response.getWriter();

            // The image map is wrapped in a div with class "i18n".
            pw.println("<div class=\"i18n\">");
            ImageMapUtilities.writeImageMap(pw,ret,info); //NO I18N
            pw.println("</div>");

            pw.flush();

            return ret;
    }
	
	/**
	 * Shared line-chart builder behind renderGraph, renderXYLineChart and getCapacityReport. It
	 * sets gradients, gridlines, tooltips, circle markers and per-series colours, then sets a date
	 * domain axis and a range axis whose tick spacing comes from max, zoom and isRTGraph. It saves
	 * the chart and writes the image map only when response is non-null. zoom must not be null,
	 * since it is compared when setting the legend font.
	 */
	public static String getXYLineChart(int width, int height,long max,long from_timeX, long to_timeX, String pollName, String xLabel, String yLabel,String errMsg, String zoom,Color chartBG,Color plotBG,XYSeriesCollection xyColl, HttpSession session,HttpServletResponse response, boolean isRTGraph) throws Exception
	{
		JFreeChart chart = null;
		try
		{
			chart = ChartFactory.createXYLineChart("", xLabel, yLabel, xyColl, PlotOrientation.VERTICAL, true, true, false);
		}
		catch(Exception e)
		{
			out.warning("[ SanChartUtil - createXYLineChart ] Exception while trying to generate XYLineChart");
			e.printStackTrace();
		}
		// A failure in the factory is only logged, so the chart is null and the calls below fail
		// on it.
		chart.setBorderVisible(false);
		
		if (chartBG != null)
		{
			// Diagonal gradient from white at the top-left corner to chartBG at the bottom-right
			// of the image.
			Paint p = new GradientPaint(0, 0, Color.white, width, height, chartBG);
			chart.setBackgroundPaint(p);
		}
		
		XYPlot xyPlot = chart.getXYPlot();

		xyPlot.setBackgroundPaint(plotBG);
		xyPlot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));

		xyPlot.setNoDataMessage(errMsg);
		xyPlot.setNoDataMessagePaint(Color.red);
		
		xyPlot.setDomainGridlinesVisible(true);
		xyPlot.setRangeGridlinesVisible(true);
		xyPlot.setDomainGridlinePaint(new Color(191, 191, 191));
		xyPlot.setRangeGridlinePaint(new Color(191, 191, 191));
		
		// Real-time graphs are small, so the no-data message uses 11 points instead of 20.
		xyPlot.setNoDataMessageFont(new Font("verdana", Font.BOLD, (isRTGraph ? 11 : 20)));

		if (plotBG != null)
		{
			// A non-null plotBG replaces the plain background set above with a white-to-plotBG
			// gradient.
			Paint p = new GradientPaint(0, 0, Color.white, width, height, plotBG);
			xyPlot.setBackgroundPaint(p);
		}

		XYItemRenderer renderer = xyPlot.getRenderer();

        NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(0);            
		numberFormat.setMaximumFractionDigits(2);
        // tooltip shows the time in 24-hour format
        renderer.setToolTipGenerator(new org.jfree.chart.labels.StandardXYToolTipGenerator("{0}: ({1}, {2})",
                                new SimpleDateFormat("EEE, yyyy-MM-dd' 'HH:mm:ss"), numberFormat)); //NO I18N

		renderer.setBaseShape(new Ellipse2D.Double(-3.0, -3.0, 6.0, 6.0));
		renderer.setBaseSeriesVisible(true);
		// Series i uses XY_SERIES_COLORS[i], so the collection may hold at most three series.
		for (int i = 0; i < xyColl.getSeriesCount(); i++)
		{	
			renderer.setSeriesShape(i, new Ellipse2D.Double(-3.0, -3.0, 6.0, 6.0));
			renderer.setSeriesPaint(i, XY_SERIES_COLORS[i]);
			renderer.setSeriesStroke(i, new BasicStroke(1.5F,0,0, 10F));
		}

		xyPlot.setRenderer(renderer);

		// Shapes are drawn only when the factory's renderer is a line-and-shape renderer; the cast
		// is skipped otherwise.
		if (renderer instanceof XYLineAndShapeRenderer) {
			XYLineAndShapeRenderer LSrenderer = (XYLineAndShapeRenderer) renderer;
			LSrenderer.setBaseShapesVisible(true);
		}

		xyPlot.setRenderer(renderer);

		DateAxis xAxis = new DateAxis(xLabel);
		xAxis.setTickLabelsVisible(true);
		xAxis.setTickMarksVisible(true);

		xAxis.setPositiveArrowVisible(true);
		
		// Real-time graphs keep an auto-ranged time axis with default labels; other graphs are
		// fixed to the requested window with labels formatted for its span.
		if (!isRTGraph)
		{
			xAxis.setDateFormatOverride(ReportsUtil.getDateFormat(from_timeX,to_timeX));
			xAxis.setRange(from_timeX, to_timeX);
			xAxis.setVerticalTickLabels(true);
		}

		double count = 0;
		// Tick spacing is derived only for a non-zero max; a zero max leaves count at 0 except for
		// real-time graphs, which use 1.
		if(max != 0)
		{
			// Zoomed graphs use finer ticks: 1000 gives 50, 200 gives 20, 30 gives 6, and anything
			// at or below 5 gives 1.
			if(zoom.equals("true"))
			{
				if(max > 500)
				{
					count = max/20.0;
				} else if(max <= 500 && max > 50)
				{
					count = max /10.0;
				} else if(max <= 50 && max > 5)
				{
					count = max /5.0;
				} else
				{
					count = 1;
				}
			} else
			{
				// Real-time graphs aim for about six ticks: max 30 gives 5, while max 3 is not
				// above 6 and gives 3. Values below 1, including the -1 sent by the short
				// renderGraph overload, become 1.
				if (isRTGraph)
				{
					count = (max > 6 ? (max/6.0) : max);
					if (count < 1)
					{
						count = 1;
					}
				}
				else
				{
					// Other graphs use half the maximum: max 10 gives 5, and max 2 gives 2. A
					// negative max falls below 0.2 and becomes 1.
					count = (max > 2 ? (max/2.0) : max);
					if (count < 0.2)
					{
						count = 1;
					}
				}
			}
		}
		else
		{
			if (isRTGraph)
			{
				count = 1;
			}
		}

		NumberAxis yAxis = new NumberAxis(yLabel);		
		
		// For a max of zero or below, integer standard tick units are used instead of the derived
		// count; this also covers renderXYLineChart and getCapacityReport, which pass 0.
		if (!isRTGraph)
		{
			if (max <= 0)
			{
				// integer tick units when there is no positive maximum
				yAxis.setStandardTickUnits( NumberAxis.createIntegerTickUnits());
			}
			else
			{
				// Positive maxima use the derived spacing with labels formatted by
				// CustomNumberTickUnit according to the poll name.
				yAxis.setTickUnit( new SanChartUtil.CustomNumberTickUnit( pollName, count ));
			}
		}else
		{
			// Real-time graphs format labels with the K, M and G suffixes of
			// RTGraphNumberTickUnit.
			yAxis.setTickUnit( new RTGraphNumberTickUnit( count ));
		}		
		yAxis.setAutoRange(true);
		yAxis.setVisible(true);
		yAxis.setTickLabelsVisible(true);
		yAxis.setTickMarksVisible(true);
		yAxis.setPositiveArrowVisible(true);

		xyPlot.setDomainAxis(xAxis);
		xyPlot.setRangeAxis(yAxis);
		LegendTitle legend = chart.getLegend();
		// The legend exists because the factory was asked for one; zoomed graphs get a 12-point
		// font, others 10.
		Font font = new Font("Verdana", Font.PLAIN,((zoom.equals("true")) ? 12 : 10));	
		legend.setItemFont(font);
		legend.setPosition(RectangleEdge.BOTTOM);

		ChartRenderingInfo info = new ChartRenderingInfo();

		String ret = getChartImage(chart, width, height, session, info);
		
		// The renderGraph overloads without a response skip the image map and return only the
		// image path.
		if (response != null)
		{
			PrintWriter pw = response.getWriter();
			pw.println("<div class=\"i18n\">");
			ImageMapUtilities.writeImageMap(pw, ret, info); //NO I18N
			pw.println("</div>");
			pw.flush();
		}
		return ret;
	}
	/**
	 * isLineGraph, fgColor and showAxis are not used.
	 */
	public static String renderGraph(String pollName, XYSeriesCollection xyColl,
					long max, long from_timeX, long to_timeX,
					String errorMessage, int width, int height,
					boolean isLineGraph, Color bgColor, Color fgColor,
					boolean showAxis, HttpServletRequest request)
					throws Exception {
		
		// Unzoomed, unlabelled line chart whose chart and plot backgrounds both use bgColor; no
		// image map is written.
		return getXYLineChart(width,height, max,from_timeX, to_timeX,pollName,"","",errorMessage,"false", bgColor,bgColor,xyColl,request.getSession(),null,false);
		
	}

	/**
	 * Expects list as [Long[] times, Long[] values] of equal length and returns the series under
	 * XYSERIESCOLLECTION, plus MAX, MIN and AVG as Longs. Any list that is not exactly two entries
	 * gives an empty collection and zeros.
	 */
	public static Properties createXYSeriesCollection(PolledData pd, List list) throws Exception {
		
		Properties props = new Properties();
		if(list != null && list.size() == 2)
		{
            Long[] times = (Long[]) list.get(0);
            Long[] values = (Long[]) list.get(1);
            
            String pName = pd.getName();
            String units = pd.getUserProperty("unit"); //unit : GB,MB,KB
            if( units != null)
            {
            	// A "unit" user property is appended to the series name, for example name "Read"
            	// with unit "MB" becomes "Read (in MB)".
            	pName = pName+" (in "+units+")"; //Makes display Name of plot : UtilizationLunMbps (in Gbps)
            }
            XYSeries xySeries = new XYSeries(pName);
            int length = times.length;
            // Sentinels are replaced by the first value; when times is empty they stay, so MAX is
            // Long.MIN_VALUE and MIN is Long.MAX_VALUE.
            long max = Long.MIN_VALUE;
            long min = Long.MAX_VALUE;
            long sum = 0;
            for(int i=0; i< length; i++)
            {
            	// negative values are plotted as zero
                if(values[i].doubleValue() < 0D)
            	{
            		// Clamping writes into the caller's values array, and the zero, not the
            		// negative value, takes part in MIN, MAX and AVG.
            		values[i]=new Long(0);
            	}
            	xySeries.add(times[i].doubleValue(), values[i].doubleValue());
                long l = values[i];
                min = min > l ? l : min;
                max = max < l ? l : max;
                sum = sum + l;
            }
            // The average uses long division, so values 1 and 2 give AVG 1, and an empty series
            // gives 0.
            long avg = 0;
            if(length > 0)
            {
                avg =  sum/length;
            }
            XYSeriesCollection collection = new XYSeriesCollection();
            collection.addSeries(xySeries);
            props.put("XYSERIESCOLLECTION", collection);
            props.put("MAX", new Long(max));
            props.put("MIN", new Long(min));
            props.put("AVG", new Long(avg));
		}else
		{
			// no (times, values) pair to plot
			props.put("XYSERIESCOLLECTION", new XYSeriesCollection());
			// The fallback uses the same keys as the main branch, so callers can read MAX without
			// checking which path ran.
			props.put("MAX", new Long(0));
			props.put("MIN", new Long(0));
			props.put("AVG", new Long(0));
		}
		return props;
	}
	/**
	 * 
	 * For formatting the double values with K and M suffixes. 
	 *
	 */
	public static class CustomNumberTickUnit extends NumberTickUnit{
		private String pname = null;
		NumberFormat format = null;
		public CustomNumberTickUnit(String name, double count) {
			// The count becomes the fixed gap between ticks on the axis.
			super(count);
			pname = name;
			format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(1);
			format.setMinimumFractionDigits(1);
		}
		
		/**
		 * Checks run in order and the first match returns. Poll names containing "Utilization"
		 * print the raw value with one decimal, "IO Count" names print a whole number, and
		 * "Percentage" or "Data Transfer Rate" names print the value divided by 1000. All other
		 * names get K and M suffixes.
		 */
		public String valueToString(double value){
			if(pname.indexOf("Utilization") != -1){
				return format.format((double)value);
			} 
			// Throughput IO Count graphs
			if(pname.indexOf("IO Count") != -1){
				// The value is truncated toward zero before formatting, so 12.9 prints as 12.
				long v=(long) value;
				return super.valueToString((long)v);
			}
			// The value is shown in thousands without a suffix: 2500 prints "2.5" in an English
			// locale.
			if(pname.indexOf("Percentage")!= -1 || pname.indexOf("Data Transfer Rate")!=-1){
				return format.format((double)value/(1000));
			}
			// Values below 1, including negatives, use the tick unit's own formatter.
			if(value < 1){
				return super.valueToString(value);
			}
			if(value < 1000){
				return format.format((double)value);
			}
			// For example 2500 prints "2.5K" and 3,400,000 prints "3.4M"; each uses one fixed
			// decimal.
			if(value < 1000000){
				double v = (double)value/1000;
				return (format.format(v))+"K";
			}
			double v = (double)value/1000000;
			return (format.format(v))+"M";
		}
	}
	/**
	 * fgColor and showAxis are not used.
	 */
	public static String renderGraph(String pollName, XYSeriesCollection xyColl,
					long max, long from_timeX, long to_timeX,
					String errorMessage, int width, int height, Color bgColor,
					Color fgColor, boolean showAxis, HttpServletRequest request, String zoom)
					throws Exception {
		
		// Like the short renderGraph but with a "Time" domain label and a caller-chosen zoom; no
		// image map is written.
		return getXYLineChart(width,height, max,from_timeX, to_timeX,pollName,"Time","",errorMessage,zoom, bgColor,bgColor,xyColl,request.getSession(),null,false);
	}
	/**
	 * fgColor and showAxis are not used.
	 */
	public static String renderGraph(String pollName, XYSeriesCollection xyColl,
					long max, long from_timeX, long to_timeX,
					String errorMessage, int width, int height, Color bgColor, Color fgColor,
					boolean showAxis, HttpServletRequest request, HttpServletResponse response,String zoom)
					throws Exception {
		// Same as the previous overload but passes the response, so the image map is written as
		// well.
		return getXYLineChart(width,height, max,from_timeX, to_timeX,pollName,"Time","",errorMessage,zoom,bgColor,bgColor,xyColl,request.getSession(),response,false);
	}

	public static final Color[] getXYPlotColors(int index)
	{
		// Index 0 or 1 selects a palette; any other index throws ArrayIndexOutOfBoundsException.
		return XYPLOT_COLOR_ARR[index];
	}
	// To check whether the XYSeries of a chart is empty.
	public static boolean isEmpty(XYSeriesCollection series)
	{
		try
		{
			// Returns true when there are no series or every series has zero items; a single
			// non-empty series makes it false.
			int count = series.getSeriesCount();
			boolean flag = true;
			for (int i =0; i< count; i++)
			{ if(series.getItemCount(i) > 0)
			{
				flag =  false;
			}
			}
			return flag;
		}
		catch(Exception e)
		{
			// An exception, such as a null collection, is logged and reported as empty.
			out.throwing("ClientStore", "isEmpty", e);
		}
		return true;
	}

	/**
	 * isArea and showAxis are not used.
	 */
	public static String renderGraph(String pollName, boolean isArea,
					XYSeriesCollection xyColl, long max, long from_timeX,
					long to_timeX, String errorMessage, int width, int height,
					Color bgColor, Color fgColor, boolean showAxis,
					HttpServletRequest request) throws Exception {

		// Uses "Max" as the range label and, unlike the other overloads, fgColor as the plot
		// background.
		return getXYLineChart(width,height, max,from_timeX, to_timeX,pollName,"Time","Max",errorMessage, "false",bgColor,fgColor,xyColl,request.getSession(),null,false);
	}

	/**
	 * Builds one series per port from the "Max" and "Time" values of its polls.
	 * 
	 * @param portsArr
	 * @param seriesProps
	 */
	public static XYSeriesCollection stackedXYSeriesCollection(
					String[] portsArr, Properties seriesProps) throws Exception {
		// portsArr is read for as many entries as seriesProps holds, so it must be at least that
		// long and each port must have a List entry in seriesProps.
		XYSeriesCollection dataset = new XYSeriesCollection();
		if (seriesProps != null) {
			int length = seriesProps.size();
			for (int i = 0; i < length; i++) {
				List pList = (List) seriesProps.get(portsArr[i]);
				// Series are auto-sorted by time and reject duplicate x values, so two polls with
				// the same "Time" make add throw.
				XYSeries xySeries = new XYSeries(portsArr[i], true, false);
				out.finest("stackedXYSeriesCollection::pList::"+pList);
				for (int j = 0; j < pList.size(); j++){
					Properties pollprops = (Properties)pList.get(j);
					String strmax = (String) pollprops.get("Max");
					String strtimes = (String) pollprops.get("Time");
					// "Max" and "Time" are decimal strings parsed as longs; a fractional or
					// missing value throws.
					long lmax = new Long(strmax).longValue();
					long ltimes = new Long(strtimes).longValue();
					xySeries.add(ltimes, lmax);
				}
				dataset.addSeries(xySeries);
			}
		}
		return dataset;
	}
    
	public static String renderXYAreaLineChart(String[] portsArr,
					Properties seriesProps, String xLabel, String yLabel,
					long from_time, long to_time, HttpServletRequest request,
					HttpServletResponse response, int width, int height)
					throws Exception {
		// DefaultTableXYDataset shares x values across series and only accepts series that
		// disallow duplicate x values, which is why each series is built with false as its third
		// argument.
		DefaultTableXYDataset areadata = new DefaultTableXYDataset();
		if (seriesProps != null && !seriesProps.isEmpty()) {
			int length = seriesProps.size();
			for (int i = 0; i < length; i++) {
				List pList = (List) seriesProps.get(portsArr[i]);
				// Same parsing as stackedXYSeriesCollection: portsArr supplies the key for each of
				// the seriesProps.size() series.
				XYSeries xySeries = new XYSeries(portsArr[i], true, false);
				for (int j = 0; j < pList.size(); j++){
					Properties pollprops = (Properties)pList.get(j);
					String strmax = (String) pollprops.get("Max");
					String strtimes = (String) pollprops.get("Time");
					long lmax = new Long(strmax).longValue();
					long ltimes = new Long(strtimes).longValue();
					xySeries.add(ltimes, lmax);
				}
				areadata.addSeries(xySeries);
			}
		}
		JFreeChart chart = ChartFactory.createXYAreaChart("",
				xLabel, yLabel, areadata, PlotOrientation.VERTICAL,
				true, true, false
				);
		XYPlot plot = (XYPlot)chart.getPlot();
		plot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));

		// A plain area renderer replaces the factory's; series 0 is green and series 1 blue, and
		// any further series keep the renderer's default paints.
		XYItemRenderer arearenderer = new XYAreaRenderer();
		arearenderer.setSeriesPaint(0, new Color(0x00, 0xCC, 0x00));
		arearenderer.setSeriesPaint(1,Color.blue);
		plot.setRenderer(arearenderer);

		DateAxis xAxis = new DateAxis(xLabel);
		xAxis.setDateFormatOverride(ReportsUtil.getDateFormat(from_time,to_time));
		xAxis.setRange(from_time, to_time);
		xAxis.setVerticalTickLabels(true);
		plot.setDomainAxis(xAxis);

		NumberAxis yAxis = new NumberAxis(yLabel);
		yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		yAxis.setAutoRange(true);
		yAxis.setVisible(true);
		plot.setRangeAxis(yAxis);

		plot.setDomainGridlinesVisible(true);
		plot.setRangeGridlinesVisible(true);
		
		plot.setDomainGridlinePaint(Color.black);
		plot.setRangeGridlinePaint(Color.black);

		plot.setBackgroundPaint(Color.white);
		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		plot.setNoDataMessage(reportsBundle.getString("opstor.reports.util.nodatatodisplay"));
		plot.setNoDataMessagePaint(new Color(0,0,255));
		plot.setNoDataMessageFont(new Font("Dialog", Font.BOLD, 20));

		// 40% opacity lets overlapping areas stay visible.
		plot.setForegroundAlpha(0.4f);

		chart.setBackgroundPaint(Color.white);

		ChartRenderingInfo info = new ChartRenderingInfo();

		String ret = getChartImage(chart, width, height, request
				.getSession(), info);

		PrintWriter pw = response.getWriter();
		pw.println("<div class=\"i18n\">");
		ImageMapUtilities.writeImageMap(pw, ret, info);
		pw.println("</div>");
		pw.flush();

		return ret;
	}
	/**
	 * Takes a XYSeriesCollection and uses it to generate the line graph.
	 * 
	 * @see getXYLineChart
	 */
	public static String renderXYLineChart(XYSeriesCollection dataset,String xAxisLabel, String yAxisLabel, long from_time,long to_time,HttpServletRequest request, HttpServletResponse response, int width, int height) throws Exception{
		// Passes max 0, so the range axis uses integer tick units, and supplies the localised
		// no-data message and white backgrounds.
		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		return getXYLineChart(width,height,0,from_time,to_time,"",xAxisLabel,yAxisLabel,reportsBundle.getString("opstor.reports.util.nodatatodisplay"), "false",Color.white,Color.white,dataset,request.getSession(),response,false);
	}

	// XY series capacity graph plotting the config and the used capacity
	public static String getCapacityReport(ArrayList configCapList,
			ArrayList usedCapList, String title, long from_time, long to_time,
			String xLabel, String yLabel, int width, int height,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// Without both lists the collection stays empty and the chart shows the no-data message.
		XYSeriesCollection xyColl = new XYSeriesCollection();
		if (configCapList != null && usedCapList != null) {
			XYSeries xySeries = new XYSeries("Config Capacity");
			// Each list is [Long[] times, Long[] values]; the two series may have different times.
			Long[] times1 = (Long[]) configCapList.get(0);
			Long[] values1 = (Long[]) configCapList.get(1);
			for (int i = 0; i < times1.length; i++) {				
				xySeries.add(times1[i].doubleValue(), values1[i].doubleValue());
			}
			xyColl.addSeries(xySeries);
			
			xySeries = new XYSeries("Used Capacity");
			Long[] times2 = (Long[]) usedCapList.get(0);
			Long[] values2 = (Long[]) usedCapList.get(1);
			for (int i = 0; i < times2.length; i++) {				
				xySeries.add(times2[i].doubleValue(), values2[i].doubleValue());
			}
			xyColl.addSeries(xySeries);
		}
		
		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		return getXYLineChart(width,height,0,from_time,to_time,"",xLabel,yLabel,reportsBundle.getString("opstor.reports.util.nodatatodisplay"),"false",Color.white,Color.white,xyColl,request.getSession(),response,false);
	}
	/**
	 * Builds one series from poll Properties with "Max", "Min" and "Time" strings and returns it
	 * with MAX and MIN Longs; there is no AVG entry. A null list gives an empty collection and
	 * zeros.
	 */
	public static Properties createXYSeriesCollection(String pName, List pollsList) throws Exception {

		Properties props = new Properties();
		if (pollsList != null) {
			XYSeries xySeries = new XYSeries(pName);
			int length = pollsList.size();
			// Sentinels that survive the loop mean the list was empty, which the check after the
			// loop turns into zeros.
			long portmax = Long.MIN_VALUE;
			long portmin = Long.MAX_VALUE;
			for (int i = 0; i < length; i++) {
				Properties pollprops = (Properties)pollsList.get(i);
				String strmax = (String) pollprops.get("Max");
				String strmin = (String) pollprops.get("Min");
				String strtimes = (String) pollprops.get("Time");

				new Double(strmax).doubleValue();
				double times = new Double(strtimes).doubleValue();

				long lmax = new Long(strmax).longValue();
				long lmin = new Long(strmin).longValue();

				portmin = portmin > lmin ? lmin : portmin;
				portmax = portmax < lmax ? lmax : portmax;
				// Each point plots the running maximum so far, not that poll's own Max: Max values
				// 3, 1, 5 give points 3, 3, 5.
				xySeries.add(times, portmax);
			
			}
			XYSeriesCollection collection = new XYSeriesCollection();
			collection.addSeries(xySeries);
			props.put("XYSERIESCOLLECTION", collection);
			// Both sentinels unchanged means no polls were read.
			if(portmax == Long.MIN_VALUE && portmin == Long.MAX_VALUE)
			{
				props.put("MAX", new Long(0));
				props.put("MIN", new Long(0));	
			}else
			{
				props.put("MAX", new Long(portmax));
				props.put("MIN", new Long(portmin));
			}			
		} else {
			// no polled data to plot
			props.put("XYSERIESCOLLECTION", new XYSeriesCollection());
			props.put("MAX", new Long(0));
			props.put("MIN", new Long(0));
		}
		out.finest("createXYSeriesCollection::props::"+props);
		return props;
	}

	public static String renderGraph(String pollName, XYSeriesCollection xyColl, HttpSession session) throws Exception {
		// Uses -1 as the max, which the real-time branch of getXYLineChart turns into a tick
		// spacing of 1.
		return renderGraph(pollName, xyColl, session, -1);
	}
	/**
	 * Renders a 300x175 real-time graph.
	 */
	public static String renderGraph(String pollName, XYSeriesCollection xyColl, HttpSession session, double max) throws Exception {
		
		// Real-time settings: a 300x175 image, auto-ranged time axis (so -1 for both times is not
		// read), and no image map since response is null.
		return getXYLineChart(300,175,(long)max,-1,-1, pollName,"","","Please wait for the first set of values", "false",Color.white,Color.white,xyColl, session,null,true);
        
	}
	
	/**
	 * Tick formatter for real-time graphs with K, M and G suffixes, for example 2500 gives "2.5K"
	 * and 2,500,000,000 gives "2.5G"; values below 1 use the default formatter.
	 */
	static class RTGraphNumberTickUnit extends NumberTickUnit{
		private String pname = null;
		NumberFormat format = null;
		public RTGraphNumberTickUnit( double count) {
			super(count);
			format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(1);
			format.setMinimumFractionDigits(1);
		}
		public String valueToString(double value){
			if(value < 1){
				return super.valueToString(value);
			}
			if(value < 1000){
				return format.format(value);
			}
			if(value < 1000000){
				double v = value/1000;
				return format.format(v)+"K";
			}
			// Values from one million up to below one billion are shown in millions; larger ones
			// fall through to G.
			if(value < 1000000000){
				double v = value/1000000;
				return format.format(v)+"M";
			}
		    double v = value/1000000000;
			return format.format(v)+"G";
		}
	}
	
	/**
	 * Renders a percentage meter chart; the image is always 250x250.
	 */
	public static String renderMeterPlot(long value, int width, int height, HttpServletRequest request, HttpServletResponse response) throws Exception{
		
		// The width and height parameters are not read; the image is saved at 250x250. The needle
		// shows value on a 0 to 100 dial with units "%".
		DefaultValueDataset dset = new DefaultValueDataset(new Long(value));
		
		MeterPlot plot = new MeterPlot(dset);
		plot.setBackgroundPaint(Color.white);
		plot.setUnits("%");
		plot.setRange(new Range(0, 100));
		plot.setDialShape(DialShape.CIRCLE);	
		plot.setOutlineStroke(new BasicStroke(20f));
		
		plot.setDrawBorder(false);
		plot.setDialOutlinePaint(Color.darkGray);
		plot.setDialBackgroundPaint(Color.black);
		plot.setTickLabelFont(new Font("Dialog", Font.BOLD, 9));
		plot.setTickLabelsVisible(true);
		plot.setTickLabelPaint(Color.white);
		plot.setTickPaint(Color.white);
		plot.setTickSize(10);
		
		plot.setValuePaint(Color.white);
		plot.setValueFont(new Font("Dialog", Font.BOLD, 12));
		
		
		plot.setNeedlePaint(Color.white);
		
		// Ten 10-unit bands colour the dial: 0 to 60 green, 60 to 80 yellow, 80 to 90 orange and
		// 90 to 100 red.
		MeterInterval mi1 = new MeterInterval("",new Range(0,10),Color.decode("#00FF00"),new BasicStroke(5.0f),Color.black);
		plot.addInterval(mi1);
		MeterInterval mi2 = new MeterInterval("",new Range(10, 20), Color.decode("#00FF00"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi2);
		MeterInterval mi3 = new MeterInterval("",new Range(20, 30), Color.decode("#00FF00"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi3);
		MeterInterval mi4 = new MeterInterval("",new Range(30, 40), Color.decode("#00FF00"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi4);
		MeterInterval mi5 = new MeterInterval("",new Range(40, 50), Color.decode("#00FF00"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi5);
		MeterInterval mi6 = new MeterInterval("",new Range(50, 60), Color.decode("#00FF00"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi6);
		MeterInterval mi7 = new MeterInterval("",new Range(60, 70), Color.decode("#FFF200"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi7);
		MeterInterval mi8 = new MeterInterval("",new Range(70, 80), Color.decode("#FFF200"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi8);
		MeterInterval mi9 = new MeterInterval("",new Range(80, 90), Color.decode("#F7941D"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi9);
		MeterInterval mi10 = new MeterInterval("",new Range(90, 100), Color.decode("#FF0000"), new BasicStroke(5.0f), Color.black);
		plot.addInterval(mi10);
	
		JFreeChart chart = new JFreeChart(plot);
		// Removes every legend so only the dial is drawn.
		while(chart.getLegend() != null){
			chart.removeLegend();
		}
		chart.setBackgroundPaint(Color.white);		
		
		
		ChartRenderingInfo info = new ChartRenderingInfo();

		String ret = getChartImage(chart, 250, 250, request.getSession(), info);

		PrintWriter pw = response.getWriter();

		ImageMapUtilities.writeImageMap(pw,ret,info);

		pw.flush();
		return ret;
	}
	
	// Overloads for polls that return BigInteger values

	public static String renderGraph(String pollName, XYSeriesCollection xyColl,
					BigInteger max, long from_timeX, long to_timeX,
					String errorMessage, int width, int height,
					boolean isLineGraph, Color bgColor, Color fgColor,
					boolean showAxis, HttpServletRequest request)
					throws Exception {
		
		// BigInteger version of the unlabelled renderGraph; no image map is written.
		return getXYLineChart(width,height,max, from_timeX, to_timeX,pollName,"","",errorMessage,"false", bgColor,bgColor,xyColl,request.getSession(),null,false);
	}
	
	public static String renderGraph(String pollName, XYSeriesCollection xyColl,
			BigInteger max, long from_timeX, long to_timeX,
			String errorMessage, int width, int height, Color bgColor,
			Color fgColor, boolean showAxis, HttpServletRequest request, String zoom)
throws Exception {

// BigInteger version with a "Time" label and caller-chosen zoom, without an image map.
return getXYLineChart(width,height, max,from_timeX, to_timeX,pollName,"Time","",errorMessage,zoom, bgColor,bgColor,xyColl,request.getSession(),null,false);
}
	
	/**
	 * fgColor and showAxis are not used.
	 */
	public static String renderGraph(String pollName, XYSeriesCollection xyColl,
					BigInteger max, long from_timeX, long to_timeX,
					String errorMessage, int width, int height, Color bgColor, Color fgColor,
					boolean showAxis, HttpServletRequest request, HttpServletResponse response,String zoom)
					throws Exception {
		// BigInteger version that also writes the image map to the response.
		return getXYLineChart(width,height, max,from_timeX, to_timeX,pollName,"Time","",errorMessage,zoom,bgColor,bgColor,xyColl,request.getSession(),response,false);
	}
	
	/**
	 * Line chart for polls with BigInteger values.
	 */
	public static String getXYLineChart(int width, int height,BigInteger max,long from_timeX, long to_timeX, String pollName, String xLabel, String yLabel,String errMsg, String zoom,Color chartBG,Color plotBG,XYSeriesCollection xyColl, HttpSession session,HttpServletResponse response, boolean isRTGraph) throws Exception
	{
		// Same chart setup as the long overload, but the tick spacing comes from a BigInteger
		// maximum. Its divisions are integer divisions: max 1010 with zoom gives 50 here, where
		// the long overload gives 50.5.
		JFreeChart chart = null;
		try
		{
			chart = ChartFactory.createXYLineChart("", xLabel, yLabel, xyColl, PlotOrientation.VERTICAL, true, true, false);
		}
		catch(Exception e)
		{
			out.warning("[ SanChartUtil - createXYLineChart ] Exception while trying to generate XYLineChart");
			e.printStackTrace();
		}
		chart.setBorderVisible(false);
		
		if (chartBG != null)
		{
			Paint p = new GradientPaint(0, 0, Color.white, width, height, chartBG);
			chart.setBackgroundPaint(p);
		}
		
		XYPlot xyPlot = chart.getXYPlot();

		xyPlot.setBackgroundPaint(plotBG);
		xyPlot.setAxisOffset(new RectangleInsets(5D, 5D, 5D, 5D));

		xyPlot.setNoDataMessage(errMsg);
		xyPlot.setNoDataMessagePaint(Color.red);
		
		xyPlot.setDomainGridlinesVisible(true);
		xyPlot.setRangeGridlinesVisible(true);
		xyPlot.setDomainGridlinePaint(new Color(191, 191, 191));
		xyPlot.setRangeGridlinePaint(new Color(191, 191, 191));
		
		xyPlot.setNoDataMessageFont(new Font("verdana", Font.BOLD, (isRTGraph ? 11 : 20)));

		if (plotBG != null)
		{
			Paint p = new GradientPaint(0, 0, Color.white, width, height, plotBG);
			xyPlot.setBackgroundPaint(p);
		}

		XYItemRenderer renderer = xyPlot.getRenderer();

        NumberFormat numberFormat = NumberFormat.getInstance();
		numberFormat.setMinimumFractionDigits(0);            
		numberFormat.setMaximumFractionDigits(2);
        // tooltip shows the time in 24-hour format
        renderer.setToolTipGenerator(new org.jfree.chart.labels.StandardXYToolTipGenerator("{0}: ({1}, {2})",
                                new SimpleDateFormat("EEE, yyyy-MM-dd' 'HH:mm:ss"), numberFormat)); //NO I18N

		renderer.setBaseShape(new Ellipse2D.Double(-3.0, -3.0, 6.0, 6.0));
		renderer.setBaseSeriesVisible(true);
		for (int i = 0; i < xyColl.getSeriesCount(); i++)
		{	
			renderer.setSeriesShape(i, new Ellipse2D.Double(-3.0, -3.0, 6.0, 6.0));
			renderer.setSeriesPaint(i, XY_SERIES_COLORS[i]);
			renderer.setSeriesStroke(i, new BasicStroke(1.5F,0,0, 10F));
		}

		xyPlot.setRenderer(renderer);

		if (renderer instanceof XYLineAndShapeRenderer) {
			XYLineAndShapeRenderer LSrenderer = (XYLineAndShapeRenderer) renderer;
			LSrenderer.setBaseShapesVisible(true);
		}

		xyPlot.setRenderer(renderer);

		DateAxis xAxis = new DateAxis(xLabel);
		xAxis.setTickLabelsVisible(true);
		xAxis.setTickMarksVisible(true);

		xAxis.setPositiveArrowVisible(true);
		
		if (!isRTGraph)
		{
			xAxis.setDateFormatOverride(ReportsUtil.getDateFormat(from_timeX,to_timeX));
			xAxis.setRange(from_timeX, to_timeX);
			xAxis.setVerticalTickLabels(true);
		}

		double count = 0;
		// A null or zero max leaves count at 0 unless the graph is real-time, which uses 1.
		if(max != null && !max.equals(BigInteger.ZERO))
		{
			if(zoom.equals("true"))
			{
				if(max.compareTo(new BigInteger("500")) == 1)
				{
					// compareTo returns -1, 0 or 1, so these tests mirror the long thresholds:
					// above 500 divides by 20, 51 to 500 by 10, 6 to 50 by 5, else 1.
					count = max.divide(new BigInteger("20")).doubleValue();
				} else if((max.compareTo(new BigInteger("500")) == -1 || max.compareTo(new BigInteger("500")) == 0 )&& max.compareTo(new BigInteger("50")) == 1)
				{
					count = max.divide(BigInteger.TEN).doubleValue();
				} else if((max.compareTo(new BigInteger("50")) == -1 || max.compareTo(new BigInteger("50")) == 0)&& max.compareTo(new BigInteger("5")) == 1)
				{
					count = max.divide(new BigInteger("5")).doubleValue();
				} else
				{
					count = 1;
				}
			} else
			{
				if (isRTGraph)
				{
					// Above 6 the spacing is max / 6 truncated, for example 20 gives 3; otherwise
					// max itself, raised to at least 1.
					count = (max.compareTo(new BigInteger("6")) == 1 ? max.divide(new BigInteger("6")).doubleValue() : max.doubleValue());
					if (count < 1)
					{
						count = 1;
					}
				}
				else
				{
					// Above 2 the spacing is max / 2 truncated, for example 7 gives 3; a result
					// below 0.2, such as from a negative max, becomes 1.
					count = (max.compareTo(new BigInteger("2")) == 1 ? max.divide(new BigInteger("2")).doubleValue() : max.doubleValue());
					if (count < 0.2)
					{
						count = 1;
					}
				}
			}
		}
		else
		{
			if (isRTGraph)
			{
				count = 1;
			}
		}

		NumberAxis yAxis = new NumberAxis(yLabel);		
		if (!isRTGraph)
		{
			// Zero or negative maxima use integer standard ticks instead of the derived spacing.
			if (max.compareTo(BigInteger.ZERO) == -1 || max.compareTo(BigInteger.ZERO) == 0)
			{
				// integer tick units when there is no positive maximum
				yAxis.setStandardTickUnits( NumberAxis.createIntegerTickUnits());
			}
			else
			{
				yAxis.setTickUnit( new SanChartUtil.CustomNumberTickUnit( pollName, count ));
			}
		}else
		{
			yAxis.setTickUnit( new RTGraphNumberTickUnit( count ));
		}		
		yAxis.setAutoRange(true);
		yAxis.setVisible(true);
		yAxis.setTickLabelsVisible(true);
		yAxis.setTickMarksVisible(true);
		yAxis.setPositiveArrowVisible(true);

		xyPlot.setDomainAxis(xAxis);
		xyPlot.setRangeAxis(yAxis);
		LegendTitle legend = chart.getLegend();
		Font font = new Font("Verdana", Font.PLAIN,((zoom.equals("true")) ? 12 : 10));	
		legend.setItemFont(font);
		legend.setPosition(RectangleEdge.BOTTOM);

		ChartRenderingInfo info = new ChartRenderingInfo();

		String ret = getChartImage(chart, width, height, session, info);
		
		if (response != null)
		{
			PrintWriter pw = response.getWriter();
			pw.println("<div class=\"i18n\">");
			ImageMapUtilities.writeImageMap(pw, ret, info); //NO I18N
			pw.println("</div>");
			pw.flush();
		}
		return ret;
	}
	

	/**
	 * Like createXYSeriesCollection, but values are BigInteger[], and MAX and MIN are stored as
	 * BigIntegers with AVG as a Long. The fallback branch stores Longs, so callers must accept
	 * either type for MAX and MIN.
	 */
	public static Properties createXYSeriesCollectionForBigInteger(PolledData pd, List list) throws Exception {
		
		Properties props = new Properties();
		if(list != null && list.size() == 2)
		{
            Long[] times = (Long[]) list.get(0);
            BigInteger[] values = (BigInteger[]) list.get(1);
            
            String pName = pd.getName();
            String units = pd.getUserProperty("unit"); //unit : GB,MB,KB
            if( units != null)
            {
            	pName = pName+" (in "+units+")"; //Makes display Name of plot : UtilizationLunMbps (in Gbps)
            }
            XYSeries xySeries = new XYSeries(pName);
            int length = times.length;
            BigInteger max=null;
            BigInteger min=null;
            BigInteger sum = BigInteger.ZERO;
            for(int i=0; i< length; i++)
            {
                // MIN and MAX are seeded from the first element, so an empty array leaves both
                // null until the null checks below.
                if(min == null && max==null){
                    min=values[i];
                    max=values[i];
                }
            	// negative values are plotted as zero
                if(values[i].doubleValue() < 0D)
            	{
            		// Negative values are replaced with zero in the caller's array before
            		// plotting.
            		values[i]=BigInteger.ZERO;
            	}
                out.info("[SanChartUtil.createXYSeriesCollectionForBigInteger] Value added to xySeries :"+times[i].doubleValue()+" :::: "+values[i].doubleValue() );

            	xySeries.add(times[i].doubleValue(), values[i].doubleValue());

                BigInteger l = values[i];
                min = min.compareTo(l) == 1 ? l : min;
                max = max.compareTo(l) == -1 ? l : max;
                sum = sum.add(l);
            }
            long avg = 0;
            if(length > 0)
            {
                // BigInteger division truncates, so values 1 and 2 give average 1; the result is
                // then narrowed to a long.
                BigInteger bigavg =  sum.divide(BigInteger.valueOf(length));
                avg = bigavg.longValue() ; 
            }
            XYSeriesCollection collection = new XYSeriesCollection();
            collection.addSeries(xySeries);
            out.info("[SanChartUtil.createXYSeriesCollectionForBigInteger] Maximum Value :"+max);
            out.info("[SanChartUtil.createXYSeriesCollectionForBigInteger] Minimum Value :"+min);
            out.info("[SanChartUtil.createXYSeriesCollectionForBigInteger] Average Value :"+avg);

            
            props.put("XYSERIESCOLLECTION", collection);
            // Null here means times was empty, which is reported as zero.
            props.put("MAX", max == null ? BigInteger.ZERO : max);
            props.put("MIN", min == null ? BigInteger.ZERO : min);
            props.put("AVG", avg);
            
		}else
		{
			// no (times, values) pair to plot
			props.put("XYSERIESCOLLECTION", new XYSeriesCollection());
			// Fallback for a missing list or one that is not exactly [times, values].
			props.put("MAX", new Long(0));
			props.put("MIN", new Long(0));
			props.put("AVG", new Long(0));
		}
		return props;
	}
}
