// The links and buttons of the inventory pages.

// Opens the inventory page of url (a device's tab, or its page again in place of the edit form).
function showurl(url)
{
	location.href = url;
}

// Hides the edit link of the section numbered id while its edit form opens, shows it again after.
function toggleSwipe(id)
{
	var link = document.getElementById("editswipe" + id);
	if (link) {
		link.style.display = link.style.display == "none" ? "" : "none";
	}
}

// As in ajaxutil.js, which these pages do not load.
function openWindow(url, name, width, height, features)
{
	return window.open(url, name, "width=" + width + ",height=" + height + (features ? "," + features : ""));
}

function alertForDemo()
{
	alert("This operation is not available in the demo.");
}

// The check boxes of a list (none, one or several rows) as an array.
function rowBoxes(boxes)
{
	return !boxes ? [] : boxes.length == null ? [boxes] : boxes;
}

// Opens url (ending in "&") with the value of each checked box as rowSelection; alerts message when none is checked.
function checkedBoxes(url, boxes, message, question)
{
	var selected = "";
	boxes = rowBoxes(boxes);
	for (var i = 0; i < boxes.length; i++) {
		if (boxes[i].checked) {
			selected += "&rowSelection=" + encodeURIComponent(boxes[i].value);
		}
	}
	if (selected == "") {
		alert(message);
	} else if (!question || confirm(question)) {
		location.href = url + selected.substring(1);
	}
}

// Checks or clears every row of the list as the header's box all is.
function ToggleAll(all)
{
	var boxes = rowBoxes(all.form.rowSelection);
	for (var i = 0; i < boxes.length; i++) {
		boxes[i].checked = all.checked;
	}
}

// Clears the header's box when a row is cleared.
function Toggle(box)
{
	if (!box.checked && box.form.toggleAll) {
		box.form.toggleAll.checked = false;
	}
}
