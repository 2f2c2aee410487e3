/*
 * Request body for the job list call, serialised field by field. searchParams is optional, and
 * when it is null it drops out of the JSON.
 */
package com.lanbemex.jz.bean;

public class CollectBean {
    public int channelId, page, limit;
    public SearchParamsBean searchParams;

    public void setChannelId(int channelId) { this.channelId = channelId; }
    public void setPage(int page) { this.page = page; }
    public void setLimit(int limit) { this.limit = limit; }
    public SearchParamsBean getSearchParams() { return searchParams; }
    public void setSearchParams(SearchParamsBean searchParams) { this.searchParams = searchParams; }

    /**
     * Holds only the user id that is sent under searchParams.
     */
    public static class SearchParamsBean {
        public String userId;

        public void setUserId(String userId) { this.userId = userId; }
    }
}
