/*
 * Carries the rebranding form's text values and uploaded logo between the request and
 * RebrandingFormAction, which reads them to write the properties file and sets them to show the
 * form. Property names follow the accessor names, not the fields: getSupportemail and
 * setSupportemail make the property supportemail, so the request field must use that exact
 * spelling.
 */
package com.adventnet.san.webclient.admin;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

public class RebrandingFormBean extends ActionForm {
	
	/**
	 * ActionForm is Serializable; a fixed id keeps stored instances readable after a rebuild.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Set from a multipart upload; the action treats null or an empty file name as no new logo.
	 */
	private FormFile logoImage;
	
	
	private String copyRightYear;
	private String supportEmail;
	private String salesMailId;
	private String rebrandName; 
	private String tollFreeNumber; 
	private String companyWebsite; 
	private String rebrandBrandName; 
	private String troubleshootLink; 
	private String loginPageLink; 
	private String productForumLink; 
	private String whatIsNewLink; 
	private String companyName; 
	private String productWebsiteLink;
	private String producttitle;

	//Setting request parameters to beans
	public void setSupportemail(final String supportemail){
		this.supportEmail = supportemail;
	}
	
	public String getSupportemail(){
		return supportEmail;
	}
	
	public void setSalesmailid(final String salesmailid){
		this.salesMailId = salesmailid;
	}
	 
	public String getSalesmailid(){
		return salesMailId;
	}
	 
	public void setRebrandName(final String rebrandName){
		this.rebrandName = rebrandName;
	}
	
	public String getRebrandName(){
		return rebrandName;
	}
	
	public void setTollfreenumber(final String tollfreenumber){
		this.tollFreeNumber = tollfreenumber;
	}
	
	public String getTollfreenumber(){
		return tollFreeNumber;
	}
	
	public void setCompanywebsite(final String companywebsite){
		this.companyWebsite = companywebsite;
	}
	
	public String getCompanywebsite(){
		return companyWebsite;
	}
	
	public void setRebrandBrandName(final String rebrandBrandName){
		this.rebrandBrandName = rebrandBrandName;
	}
	
	public String getRebrandBrandName(){
		return rebrandBrandName;
	}
	
	/**
	 * Stores into troubleshootLink, although the property name is producttroubleshootlink.
	 */
	public void setProducttroubleshootlink(final String producttroubleshootlink){
		this.troubleshootLink = producttroubleshootlink;
	}
	
	public String getProducttroubleshootlink(){
		return troubleshootLink;
	}
	
	public void setLoginPageLink(final String loginPageLink){
		this.loginPageLink = loginPageLink;
	}
	
	public String getLoginPageLink(){
		return loginPageLink;
	}
	
	/**
	 * Property productforumlink, backed by productForumLink.
	 */
	public void setProductforumlink(final String forumlink){
		this.productForumLink = forumlink;
	}
	
	public String getProductforumlink(){
		return productForumLink;
	}
	
	public void setProductwhatisnewlink(final String whatisnewlink){
		this.whatIsNewLink = whatisnewlink;
	}
	
	public String getProductwhatisnewlink(){
		return whatIsNewLink;
	}
	
	public void setCompanyname(final String companyname){
		this.companyName = companyname;
	}
	
	public String getCompanyname(){
		return companyName;
	}
	
	/**
	 * Property productwebsitelink, backed by productWebsiteLink.
	 */
	public void setProductwebsitelink(final String websitelink){
		this.productWebsiteLink = websitelink;
	}
	
	public String getProductwebsitelink(){
		return productWebsiteLink;
	}
	
	public void setProductcopyrightyear(final String copyrightyear){
		this.copyRightYear = copyrightyear;
	}
	
	public String getProductcopyrightyear(){
		return copyRightYear;
	}
	
	public void setProducttitle(final String producttitle){
		this.producttitle = producttitle;
	}
	
	public String getProducttitle(){
		return producttitle;
	}
	
	public void setLogoImage(FormFile LogoImage) {
		this.logoImage = LogoImage;
	}

  	/**
  	 * Returns null when the request held no file part for logoImage.
  	 */
  	public FormFile getLogoImage() {
  		return logoImage;
 	}
}
