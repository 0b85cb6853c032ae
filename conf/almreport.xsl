<?xml version="1.0" encoding="UTF-8"?>
<!-- The alarm report that AlarmReportPolicy mails: its EVENTS document (TITLE, REPORTTIME, TIMEWINDOW
     and an EVENT per group of events, each event a contents element) as an HTML table. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html"/>
  <xsl:template match="/EVENTS">
    <html>
      <body>
        <h3><xsl:value-of select="TITLE"/></h3>
        <p><xsl:value-of select="REPORTTIME"/></p>
        <p><xsl:value-of select="TIMEWINDOW"/></p>
        <table border="1">
          <tr><th>Source</th><th>Entity</th><th>Severity</th><th>Message</th><th>Time</th><th>Owner</th></tr>
          <xsl:for-each select="EVENT/contents">
            <tr>
              <td><xsl:value-of select="SOURCE"/></td>
              <td><xsl:value-of select="ENTITY"/></td>
              <td><xsl:value-of select="SEVERITY"/></td>
              <td><xsl:value-of select="TEXT"/></td>
              <td><xsl:value-of select="TTIME"/></td>
              <td><xsl:value-of select="OWNERNAME"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
