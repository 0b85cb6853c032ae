// Shows or hides the section numbered id (swipecontent<id>) of the page.
function toggle(id)
{
	var section = document.getElementById("swipecontent" + id);
	section.style.display = section.style.display == "none" ? "" : "none";
}
