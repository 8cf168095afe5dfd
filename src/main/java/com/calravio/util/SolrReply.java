package com.calravio.util;

/**
 * Reply from Solr read by SolrUtils.processReply
 */
public class SolrReply {

    /**
     * Both fields stay 0 when processReply finds no readable value, so an unparsed status reads
     * the same as success.
     */
    private int status;
    private int timeTaken;

    /**
     * @return Returns the status; 0 means success.
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status
     *            The status to set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return Returns the time taken (QTime) in milliseconds.
     */
    public int getTimeTaken() {
        return timeTaken;
    }

    /**
     * @param timeTaken
     *            The time taken to set.
     */
    public void setTimeTaken(int timeTaken) {
        this.timeTaken = timeTaken;
    }

}
