// The operations of the alarm details page (alarmdetail_container.jsp), whose initPage sets
// annotationURL and eventHistoryURL; the requests go through ajaxutil.js, which the page loads first.

// Picks up, unpicks or clears the alarm: the action answers the alarm's new summary; its notes and
// events are shown again, and the pick up link turns into unpick (and back) with the page's titles.
function doOperation(url)
{
	loadInto(url, "alarmsummary", function() {
		getAnnotation();
		getEventHistory();
	});
	var link = document.getElementById("acknowledgeImage");
	var pick = url.indexOf("method=pickupAlarm") >= 0;
	if (link && (pick || url.indexOf("method=unpickupAlarm") >= 0)) {
		var next = pick ? url.replace("pickupAlarm", "unpickupAlarm") : url.replace("unpickupAlarm", "pickupAlarm");
		link.title = pick ? unacknowledge : acknowledge;
		link.getElementsByTagName("div")[0].className = pick ? "unacknowledgementIcon" : "acknowledgementIcon";
		link.onclick = function() {
			doOperation(next);
		};
	}
}

// Asks the user, then goes to url (the alarm's delete, which answers the alarm list).
function confirmOperation(message, url)
{
	if (confirm(message)) {
		location.href = url;
	}
}

function getAnnotation()
{
	loadInto(annotationURL, "alarmnotes");
}

// The events of the alarm, as many a page as the page size list says.
function getEventHistory()
{
	var size = document.getElementById("selectAlmHisPage");
	loadInto(eventHistoryURL + (size ? "&almHistoryPageSize=" + size.value : ""), "alarmhistory");
}

// Sorting and paging links of the table in the element of id show their page in that element.
function ajaxifyDisplayTable(paginationId, id, reload)
{
	document.getElementById(id).onclick = function(e) {
		var link = e ? e.target : window.event.srcElement;
		while (link && link.tagName != "A") {
			link = link.parentNode;
		}
		if (!link || link.href.indexOf("javascript:") == 0) {
			return true;
		}
		loadInto(link.href, id);
		return false;
	};
}

// Cuts the text of the given column of the table in the element of id to length characters; the
// whole text shows as its tooltip.
function addTDLengthHandler(id, column, length)
{
	var rows = document.getElementById(id).getElementsByTagName("tr");
	for (var i = 0; i < rows.length; i++) {
		var cell = rows[i].getElementsByTagName("td")[column];
		var text = cell ? cell.innerText || cell.textContent : "";
		if (text.length > length) {
			cell.title = text;
			cell.innerHTML = "";
			cell.appendChild(document.createTextNode(text.substring(0, length) + "..."));
		}
	}
}

// The export bar's links come from export_options.jsp with the page's own request: nothing is
// left to set.
function setExportOptions()
{
}
