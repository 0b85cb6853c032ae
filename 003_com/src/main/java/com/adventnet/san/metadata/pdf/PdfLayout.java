package com.adventnet.san.metadata.pdf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
 *         &lt;element ref="{}DEFAULT_FONTS"/&gt;
 *         &lt;element ref="{}PDF"/&gt;
 *         &lt;element ref="{}CONSTANTS"/&gt;
 *       &lt;/choice&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "defaultfontsOrCONSTANTSOrPDF"
})
@XmlRootElement(name = "PDF_LAYOUT")
public class PdfLayout {

    // Each child element name binds to one nested class, so this single list holds all three kinds
    // in document order. When marshalling, an entry's runtime class picks the element name, and an
    // entry of any other class cannot be written.
    @XmlElements({
        // Element names are matched exactly and are case-sensitive. Changing a name here changes
        // which XML is accepted, while renaming the Java class has no effect on binding.
        @XmlElement(name = "DEFAULT_FONTS", type = DEFAULTFONTS.class),
        @XmlElement(name = "PDF", type = PDF.class),
        @XmlElement(name = "CONSTANTS", type = CONSTANTS.class)
    })
    public List<Object> defaultfontsOrCONSTANTSOrPDF;

    /**
     * Gets the value of the defaultfontsOrCONSTANTSOrPDF property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the defaultfontsOrCONSTANTSOrPDF property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDEFAULTFONTSOrCONSTANTSOrPDF().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DEFAULTFONTS }
     * {@link PDF }
     * {@link CONSTANTS }
     * 
     * 
     */
    public List<Object> getDEFAULTFONTSOrCONSTANTSOrPDF() {
        // The public field stays null until unmarshalling finds at least one child or this getter
        // runs. Code that reads the field directly must handle null, while this getter never
        // returns null.
        if (defaultfontsOrCONSTANTSOrPDF == null) {
            // The new list is stored back in the field, so later additions become part of the
            // object. An empty list marshals to no child elements, which gives the same output as
            // null.
            defaultfontsOrCONSTANTSOrPDF = new ArrayList<Object>();
        }
        return this.defaultfontsOrCONSTANTSOrPDF;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{}CONSTANT" maxOccurs="unbounded" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "constant"
    })
    public static class CONSTANTS {

        // JAXB uses field access here, so it reads and writes this field directly and never calls
        // getCONSTANT. The name in propOrder must match this field name, not the XML element name,
        // or binding fails.
        @XmlElement(name = "CONSTANT")
        public List<PdfLayout.CONSTANTS.CONSTANT> constant;

        /**
         * Gets the value of the constant property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the constant property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCONSTANT().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PdfLayout.CONSTANTS.CONSTANT }
         * 
         * 
         */
        public List<PdfLayout.CONSTANTS.CONSTANT> getCONSTANT() {
            // This is null when the CONSTANTS element had no CONSTANT children, and callers get an
            // empty list instead.
            if (constant == null) {
                constant = new ArrayList<PdfLayout.CONSTANTS.CONSTANT>();
            }
            return this.constant;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;attribute name="NAME" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="VALUE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class CONSTANT {

            /**
             * A missing NAME attribute leaves this null, and nothing requires it to be present.
             */
            @XmlAttribute(name = "NAME")
            public String name;
            /**
             * VALUE is kept as raw text, with no parsing or validation. CONSTANT entries with
             * repeated NAME values are all kept, in document order, with nothing merged or
             * rejected.
             */
            @XmlAttribute(name = "VALUE")
            public String value;

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNAME() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNAME(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getVALUE() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setVALUE(String value) {
                this.value = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{}FONT" maxOccurs="unbounded" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "font"
    })
    public static class DEFAULTFONTS {

        // FONT children of one DEFAULT_FONTS element land here in document order. Several
        // DEFAULT_FONTS elements in the root list each keep their own separate list.
        @XmlElement(name = "FONT")
        public List<PdfLayout.DEFAULTFONTS.FONT> font;

        /**
         * Gets the value of the font property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the font property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFONT().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PdfLayout.DEFAULTFONTS.FONT }
         * 
         * 
         */
        public List<PdfLayout.DEFAULTFONTS.FONT> getFONT() {
            // The same list instance is returned on every later call, so additions made through
            // one reference show in all.
            if (font == null) {
                font = new ArrayList<PdfLayout.DEFAULTFONTS.FONT>();
            }
            return this.font;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;attribute name="NAME" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="FONT_FAMILY" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="FONT_SIZE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="FONT_COLOR" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *       &lt;attribute name="FONT_STYLE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class FONT {

            /**
             * All FONT attributes are optional strings with no defaults, and nothing here checks
             * that NAME is unique across FONT entries.
             */
            @XmlAttribute(name = "NAME")
            public String name;
            @XmlAttribute(name = "FONT_FAMILY")
            public String fontfamily;
            /**
             * FONT_SIZE is stored as text. Converting it to a number, and handling text that is
             * not one, is left to whoever reads it.
             */
            @XmlAttribute(name = "FONT_SIZE")
            public String fontsize;
            @XmlAttribute(name = "FONT_COLOR")
            public String fontcolor;
            @XmlAttribute(name = "FONT_STYLE")
            public String fontstyle;

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNAME() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNAME(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the fontfamily property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFONTFAMILY() {
                return fontfamily;
            }

            /**
             * Sets the value of the fontfamily property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFONTFAMILY(String value) {
                this.fontfamily = value;
            }

            /**
             * Gets the value of the fontsize property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFONTSIZE() {
                return fontsize;
            }

            /**
             * Sets the value of the fontsize property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFONTSIZE(String value) {
                this.fontsize = value;
            }

            /**
             * Gets the value of the fontcolor property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFONTCOLOR() {
                return fontcolor;
            }

            /**
             * Sets the value of the fontcolor property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFONTCOLOR(String value) {
                this.fontcolor = value;
            }

            /**
             * Gets the value of the fontstyle property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFONTSTYLE() {
                return fontstyle;
            }

            /**
             * Sets the value of the fontstyle property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFONTSTYLE(String value) {
                this.fontstyle = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{}ROW" maxOccurs="unbounded" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "row"
    })
    public static class PDF {

        // ROW children keep their document order, so list position is the only ordering a PDF
        // element carries here.
        @XmlElement(name = "ROW")
        public List<PdfLayout.PDF.ROW> row;

        /**
         * Gets the value of the row property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the row property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getROW().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PdfLayout.PDF.ROW }
         * 
         * 
         */
        public List<PdfLayout.PDF.ROW> getROW() {
            // This getter never returns null, even for a PDF element with no ROW children.
            if (row == null) {
                row = new ArrayList<PdfLayout.PDF.ROW>();
            }
            return this.row;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element ref="{}COLUMN" maxOccurs="unbounded" minOccurs="0"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "column"
        })
        public static class ROW {

            // COLUMN order within a ROW follows the document, and a ROW with no COLUMN children
            // yields an empty list from getCOLUMN.
            @XmlElement(name = "COLUMN")
            public List<PdfLayout.PDF.ROW.COLUMN> column;

            /**
             * Gets the value of the column property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the column property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getCOLUMN().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link PdfLayout.PDF.ROW.COLUMN }
             * 
             * 
             */
            public List<PdfLayout.PDF.ROW.COLUMN> getCOLUMN() {
                // An empty list created here marshals to a ROW with no COLUMN children.
                if (column == null) {
                    column = new ArrayList<PdfLayout.PDF.ROW.COLUMN>();
                }
                return this.column;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;attribute name="TYPE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="VALUE_KEY" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="FONT" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="COLUMN_NAMES_KEYS" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="TITLE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="TITLE_IMG" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="CELL_FONT" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="HEADER_FONT" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="EVEN_GRAY_FILL" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="ODD_GRAY_FILL" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="VALUE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="COLUMN_NAMES" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="COLUMN_KEYS" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="KEY" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="NO_DATA_FOUND_MESSAGE" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="SHOW_STATUS" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *       &lt;attribute name="URL_KEY" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class COLUMN {

                /**
                 * All seventeen attributes share one class whatever TYPE holds, so any combination
                 * may appear. Every attribute left out of the XML stays null, and none gets a
                 * default.
                 */
                @XmlAttribute(name = "TYPE")
                public String type;
                @XmlAttribute(name = "VALUE_KEY")
                public String valuekey;
                /**
                 * FONT, CELL_FONT and HEADER_FONT are independent attributes, and a value in one
                 * is never copied into the others.
                 */
                @XmlAttribute(name = "FONT")
                public String font;
                @XmlAttribute(name = "COLUMN_NAMES_KEYS")
                public String columnnameskeys;
                @XmlAttribute(name = "TITLE")
                public String title;
                @XmlAttribute(name = "TITLE_IMG")
                public String titleimg;
                @XmlAttribute(name = "CELL_FONT")
                public String cellfont;
                @XmlAttribute(name = "HEADER_FONT")
                public String headerfont;
                /**
                 * EVEN_GRAY_FILL and ODD_GRAY_FILL are read as strings, not booleans or numbers,
                 * so any text passes through unchanged.
                 */
                @XmlAttribute(name = "EVEN_GRAY_FILL")
                public String evengrayfill;
                @XmlAttribute(name = "ODD_GRAY_FILL")
                public String oddgrayfill;
                /**
                 * VALUE and VALUE_KEY are separate attributes, so both may be set at once and
                 * nothing here prefers one over the other.
                 */
                @XmlAttribute(name = "VALUE")
                public String value;
                @XmlAttribute(name = "COLUMN_NAMES")
                public String columnnames;
                @XmlAttribute(name = "COLUMN_KEYS")
                public String columnkeys;
                @XmlAttribute(name = "KEY")
                public String key;
                @XmlAttribute(name = "NO_DATA_FOUND_MESSAGE")
                public String nodatafoundmessage;
                /**
                 * SHOW_STATUS stays text, and no true or false conversion happens in this class.
                 */
                @XmlAttribute(name = "SHOW_STATUS")
                public String showstatus;
                @XmlAttribute(name = "URL_KEY")
                public String urlkey;
                @XmlAttribute(name = "HEADING_KEY")
                public String headingkey;
                @XmlAttribute(name = "COLUMN_WIDTHS")
                public String columnWidths;

                public String getHEADINGKEY() {
                    return headingkey;
                }

                public void setHEADINGKEY(String value) {
                    this.headingkey = value;
                }

                public String getColumnWidths() {
                    return columnWidths;
                }

                public void setColumnWidths(String value) {
                    this.columnWidths = value;
                }

                /**
                 * Gets the value of the type property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getTYPE() {
                    return type;
                }

                /**
                 * Sets the value of the type property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setTYPE(String value) {
                    this.type = value;
                }

                /**
                 * Gets the value of the valuekey property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getVALUEKEY() {
                    return valuekey;
                }

                /**
                 * Sets the value of the valuekey property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setVALUEKEY(String value) {
                    this.valuekey = value;
                }

                /**
                 * Gets the value of the font property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getFONT() {
                    return font;
                }

                /**
                 * Sets the value of the font property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setFONT(String value) {
                    this.font = value;
                }

                /**
                 * Gets the value of the columnnameskeys property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCOLUMNNAMESKEYS() {
                    return columnnameskeys;
                }

                /**
                 * Sets the value of the columnnameskeys property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCOLUMNNAMESKEYS(String value) {
                    this.columnnameskeys = value;
                }

                /**
                 * Gets the value of the title property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getTITLE() {
                    return title;
                }

                /**
                 * Sets the value of the title property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setTITLE(String value) {
                    this.title = value;
                }

                /**
                 * Gets the value of the titleimg property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getTITLEIMG() {
                    return titleimg;
                }

                /**
                 * Sets the value of the titleimg property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setTITLEIMG(String value) {
                    this.titleimg = value;
                }

                /**
                 * Gets the value of the cellfont property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCELLFONT() {
                    return cellfont;
                }

                /**
                 * Sets the value of the cellfont property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCELLFONT(String value) {
                    this.cellfont = value;
                }

                /**
                 * Gets the value of the headerfont property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getHEADERFONT() {
                    return headerfont;
                }

                /**
                 * Sets the value of the headerfont property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setHEADERFONT(String value) {
                    this.headerfont = value;
                }

                /**
                 * Gets the value of the evengrayfill property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getEVENGRAYFILL() {
                    return evengrayfill;
                }

                /**
                 * Sets the value of the evengrayfill property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setEVENGRAYFILL(String value) {
                    this.evengrayfill = value;
                }

                /**
                 * Gets the value of the oddgrayfill property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getODDGRAYFILL() {
                    return oddgrayfill;
                }

                /**
                 * Sets the value of the oddgrayfill property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setODDGRAYFILL(String value) {
                    this.oddgrayfill = value;
                }

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getVALUE() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setVALUE(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the columnnames property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCOLUMNNAMES() {
                    return columnnames;
                }

                /**
                 * Sets the value of the columnnames property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCOLUMNNAMES(String value) {
                    this.columnnames = value;
                }

                /**
                 * Gets the value of the columnkeys property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getCOLUMNKEYS() {
                    return columnkeys;
                }

                /**
                 * Sets the value of the columnkeys property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setCOLUMNKEYS(String value) {
                    this.columnkeys = value;
                }

                /**
                 * Gets the value of the key property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getKEY() {
                    return key;
                }

                /**
                 * Sets the value of the key property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setKEY(String value) {
                    this.key = value;
                }

                /**
                 * Gets the value of the nodatafoundmessage property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getNODATAFOUNDMESSAGE() {
                    return nodatafoundmessage;
                }

                /**
                 * Sets the value of the nodatafoundmessage property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setNODATAFOUNDMESSAGE(String value) {
                    this.nodatafoundmessage = value;
                }

                /**
                 * Gets the value of the showstatus property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSHOWSTATUS() {
                    return showstatus;
                }

                /**
                 * Sets the value of the showstatus property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSHOWSTATUS(String value) {
                    this.showstatus = value;
                }

                /**
                 * Gets the value of the urlkey property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getURLKEY() {
                    return urlkey;
                }

                /**
                 * Sets the value of the urlkey property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setURLKEY(String value) {
                    this.urlkey = value;
                }

            }

        }

    }

}
