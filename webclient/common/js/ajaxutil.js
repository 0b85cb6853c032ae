// Requests and windows of the pages that load this file: the alarm details, the report and
// performance views, the support and common pages.

// Asks url and, when it answers, calls done with the text it returned and the request.
function sendRequest(url, done)
{
	var req = new XMLHttpRequest();
	req.onreadystatechange = function() {
		if (req.readyState == 4 && done) {
			done(req.responseText, req);
		}
	};
	req.open("GET", url, true);
	req.send(null);
}

// Shows in the element of id what url answers, then calls done.
function loadInto(url, id, done)
{
	sendRequest(url, function(text) {
		document.getElementById(id).innerHTML = text;
		if (done) {
			done();
		}
	});
}

function openWindow(url, name, width, height, features)
{
	return window.open(url, name, "width=" + width + ",height=" + height + (features ? "," + features : ""));
}

// As openWindow; "center" puts the window in the middle of the screen.
function NewWindow(url, name, width, height, features, position)
{
	if (position == "center") {
		features += ",left=" + Math.round((screen.width - width) / 2) + ",top=" + Math.round((screen.height - height) / 2);
	}
	return openWindow(url, name, width, height, features);
}

function alertForDemo()
{
	alert("This operation is not available in the demo.");
}

// The value of the field of id, the selected values of a list joined by commas, "" without it.
function fieldValue(id)
{
	var field = document.getElementById(id);
	if (!field) {
		return "";
	}
	if (!field.options) {
		return field.value;
	}
	var values = [];
	for (var i = 0; i < field.options.length; i++) {
		if (field.options[i].selected) {
			values.push(field.options[i].value);
		}
	}
	return values.join(",");
}

// The report tabs of the reports layout and the actions whose pages they show.
var reportViews = {
	summary: "/summary.do?method=fetchSummaryReport",
	summarynow: "/summary.do?method=fetchSummaryReport&policy=true",
	inv: "/perfstatistics.do?method=capacityReports&action=Reports",
	avl: "/availability.do?options=today",
	stcs: "/perfstatistics.do?method=perfStatsReports&action=Reports",
	thresh: "/thresholdreport.do?method=fetchThresholdReport&category=alldevices"
};

// Shows the report tab view in the element of id pane and marks its tab selected; a page
// without that element (a report opened on its own, as the performance page whose close asks for
// its tab) returns to the page that it was opened from, else to the reports' first view, the
// summary of the devices.
function loadView(view, pane)
{
	if (!document.getElementById(pane)) {
		location.href = document.referrer || reportViews.summary;
		return false;
	}
	for (var name in reportViews) {
		var tab = document.getElementById(name);
		if (tab) {
			tab.className = name == view ? "selectedTab" : "notselected";
		}
	}
	loadInto(reportViews[view], pane);
	return false;
}

// The performance statistics page: the parameters of the chosen device and group, the
// characteristics of the group, and the report of what is chosen.
function perfQuery()
{
	return "&modelId=" + encodeURIComponent(fieldValue("modelId")) + "&seldevicename=" + encodeURIComponent(fieldValue("devicelist"))
		+ "&selgrpname=" + encodeURIComponent(fieldValue("groups"));
}

function changeDevices(id)
{
	loadInto("/perfstatistics.do?method=changeParams&id=" + id + perfQuery(), "paramDiv");
	return false;
}

function changeGroup(view)
{
	changeDevices("");
	loadInto("/perfstatistics.do?method=changeChars" + perfQuery(), "charDiv");
	return false;
}

// The report that the page's choices ask for.
function perfReportQuery()
{
	return "&submit=Generate%20Report" + perfQuery() + "&params=" + encodeURIComponent(fieldValue("components"))
		+ "&chars=" + encodeURIComponent(fieldValue("characters")) + "&PERIOD_OPTION=" + fieldValue("periodOption")
		+ "&TIMEVALUE1=" + encodeURIComponent(fieldValue("from")) + "&TIMEVALUE2=" + encodeURIComponent(fieldValue("to"));
}

function loadPerfReportsView(view)
{
	loadInto("/perfstatistics.do?method=perfStatsReports&action=Reports" + perfReportQuery(), "reportsview");
	return false;
}

// The actions of the reports that pages export, mail and schedule, by report type (the types
// that SchedulerPolicy runs).
var reportActions = {
	"PerfStats Reports": "/perfstatistics.do?method=perfStatsReports"
};

function exportReport(report, format)
{
	location.href = reportActions[report] + "&action=" + format;
	return false;
}

function exportPdf(report)
{
	return exportReport(report, "PDF");
}

function exportXls(report)
{
	return exportReport(report, "XLS");
}

function exportCsv(report)
{
	return exportReport(report, "CSV");
}

function exportHtml(report)
{
	window.open(reportActions[report] + "&action=HTML", "_blank");
	return false;
}

function printView(report)
{
	var view = window.open(reportActions[report] + "&action=HTML", "_blank");
	view.onload = function() {
		view.print();
	};
	return false;
}

// Mails the report (action EMAIL) or schedules its mail (action SCHEDULE, with the choices that
// the scheduled run asks the report for) with the addresses the user gives, and tells the answer
// of the report's action.
function mailReport(report, query)
{
	var from = prompt("From address:", "");
	var to = from != null ? prompt("To address:", "") : null;
	if (to == null) {
		return false;
	}
	sendRequest(reportActions[report] + query + "&FILE_FORMAT=PDF&FROM_ADDR=" + encodeURIComponent(from) + "&TO_ADDR=" + encodeURIComponent(to)
		+ "&SUBJECT=" + encodeURIComponent(report) + "&BODY_CONTENT=" + encodeURIComponent(report), function(text, req) {
		alert(report + ": " + req.getResponseHeader("message"));
	});
	return false;
}

function showEmailPopUp(report, width, height, features)
{
	return mailReport(report, "&action=EMAIL");
}

function showSchedulerPopUp(report, width, height, features)
{
	var name = prompt("Schedule name:", "");
	var hour = name ? prompt("Hour of the day (0-23):", "0") : null;
	if (hour == null) {
		return false;
	}
	return mailReport(report, "&action=SCHEDULE&SCHEDULER_TYPE=" + encodeURIComponent(report) + "&SCHEDULE_NAME=" + encodeURIComponent(name)
		+ "&SCHEDULE_HOUR=" + encodeURIComponent(hour) + perfReportQuery());
}
