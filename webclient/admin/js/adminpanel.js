// The alarm escalation rule form (add_modify_escalation_rule.jsp, form EscalationFormBean).

// The rule needs a name, and the alarm age and the mail period numbers.
function checkEscalations()
{
	var fields = document.forms["EscalationFormBean"].elements;
	if (fields["escName"] && fields["escName"].value.replace(/\s/g, "") == "") {
		alert("Enter the rule name.");
		return false;
	}
	if (!/^\d+$/.test(fields["alarmLife"].value) || !/^\d+$/.test(fields["period"].value)) {
		alert("Enter the alarm age and the period as numbers.");
		return false;
	}
	return true;
}

// Posts the form to url, the add or modify action that the page names.
function addModifyEscalateAlarmAction(url)
{
	var form = document.forms["EscalationFormBean"];
	form.action = url;
	form.submit();
}

// As in ajaxutil.js, which this page does not load.
function alertForDemo()
{
	alert("This operation is not available in the demo.");
}
