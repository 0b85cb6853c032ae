package com.adventnet.san.integration.response;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The envelope of every REST reply: status (SUCCESS or FAILURE), the success or error text and
 * the model that the service returns. CommonServiceHelperImpl writes it as JSON or XML.
 */
@XmlRootElement
public class ResponseModel {

	private String status;
	private String errorDescription;
	private String successMessage;
	private Object model;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}
}
