/*
 * Maps one row of CB_ARCHIVE_LOG to a JPA entity that also serves as the request and response body
 * of the archive-log endpoints. Its columns record the policy id, the policy name, type and
 * format, the file URL, a status and remarks. The Transient fields hold values that JPA never
 * reads or writes, such as display labels, a file name and a time range. The policy details sit in
 * the log's own columns rather than in a mapped relation, so a log row keeps its values even if
 * the policy table later changes.
 */
package com.ai.bss.archive.model;

import com.ai.abc.jpa.model.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "CB_ARCHIVE_LOG")
public class ArchiveLog extends AbstractEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form stable when fields are added or removed.
     */
    private static final long serialVersionUID = -1L;
    
    /**
     * With IDENTITY generation the database assigns the key on insert, so a new entity has a null
     * id until it is saved.
     */
    @Id
    @Column(name = "ARCHIVE_LOG_ID", nullable = false)
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long archiveLogId;
    
    /**
     * This field is not stored and exists only on the object, alongside the single stored key.
     */
    @Transient
    private String archiveLogIds;
    
    /**
     * This id is held as a String, although ArchivePolicy keys its rows with a Long, so values
     * pass between the two types.
     */
    @Column(name = "ARCHIVE_POLICY_ID")
    private String archivePolicyId;
    
    @Column(name = "ARCHIVE_POLICY_NAME")
    private String archivePolicyName;
    
    @Column(name = "ARCHIVE_POLICY_TYPE")
    private String archivePolicyType;
    
    /**
     * The Display fields are not persisted. Each sits beside a stored code column and stays null
     * after a load, since JPA skips Transient fields, unless other code fills it in.
     */
    @Transient
    private String archivePolicyTypeDisplay;
    
    @Column(name = "ARCHIVE_POLICY_FORMAT")
    private String archivePolicyFormat;
    
    @Transient
    private String archivePolicyFormatDisplay;
    
    /**
     * Only the file URL is stored in a column, while this name lives only on the object.
     */
    @Transient
    private String archiveFileName;
    
    @Column(name = "ARCHIVE_FILE_URL")
    private String archiveFileUrl;
    
    @Column(name = "ARCHIVE_STATUS")
    private String archiveStatus;
    
    @Transient
    private String archiveStatusDisplay;
    
    @Column(name = "REMARKS")
    private String remarks;
    
    /**
     * startTime and endTime are Strings kept off the table, so a request can carry a time range
     * without it matching any column.
     */
    @Transient
    private String startTime;
    
    @Transient
    private String endTime;
            
    /**
     * The accessors are plain reads and writes with no validation, so null or any string is
     * accepted, and JPA does not store the transient values set here.
     */
    public Long getArchiveLogId() {
		return archiveLogId;
	}
	public String getArchiveLogIds() {
		return archiveLogIds;
	}
	public String getArchivePolicyId() {
		return archivePolicyId;
	}
	public String getArchivePolicyName() {
		return archivePolicyName;
	}
	public String getArchivePolicyType() {
		return archivePolicyType;
	}
	public String getArchivePolicyTypeDisplay() {
		return archivePolicyTypeDisplay;
	}
	public String getArchivePolicyFormat() {
		return archivePolicyFormat;
	}
	public String getArchivePolicyFormatDisplay() {
		return archivePolicyFormatDisplay;
	}
	public String getArchiveFileName() {
		return archiveFileName;
	}
	public String getArchiveFileUrl() {
		return archiveFileUrl;
	}
	public String getArchiveStatus() {
		return archiveStatus;
	}
	public String getArchiveStatusDisplay() {
		return archiveStatusDisplay;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setArchiveLogId(Long archiveLogId) {
		this.archiveLogId = archiveLogId;
	}
	public void setArchiveLogIds(String archiveLogIds) {
		this.archiveLogIds = archiveLogIds;
	}
	public void setArchivePolicyId(String archivePolicyId) {
		this.archivePolicyId = archivePolicyId;
	}
	public void setArchivePolicyName(String archivePolicyName) {
		this.archivePolicyName = archivePolicyName;
	}
	public void setArchivePolicyType(String archivePolicyType) {
		this.archivePolicyType = archivePolicyType;
	}
	public void setArchivePolicyTypeDisplay(String archivePolicyTypeDisplay) {
		this.archivePolicyTypeDisplay = archivePolicyTypeDisplay;
	}
	public void setArchivePolicyFormat(String archivePolicyFormat) {
		this.archivePolicyFormat = archivePolicyFormat;
	}
	public void setArchivePolicyFormatDisplay(String archivePolicyFormatDisplay) {
		this.archivePolicyFormatDisplay = archivePolicyFormatDisplay;
	}
	public void setArchiveFileName(String archiveFileName) {
		this.archiveFileName = archiveFileName;
	}
	public void setArchiveFileUrl(String archiveFileUrl) {
		this.archiveFileUrl = archiveFileUrl;
	}
	public void setArchiveStatus(String archiveStatus) {
		this.archiveStatus = archiveStatus;
	}
	public void setArchiveStatusDisplay(String archiveStatusDisplay) {
		this.archiveStatusDisplay = archiveStatusDisplay;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
}
