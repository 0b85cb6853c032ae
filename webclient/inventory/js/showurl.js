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
