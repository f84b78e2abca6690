/*
 * Holds a raw response: the HTTP status, a result code and message, and the business payload still
 * as a string. getResult(Class) hands that string and the wanted class to the inherited
 * decodeResult, so typed access happens on demand while the raw text stays available through
 * getResult().
 */
package com.minezo.model;

public class ResultModel extends BaseJsonModel {
    private int httpCode;
    private int resultCode;
    /**
     * 结果提示内容
     */
    private String resultMsg;
    /**
     * {业务数据对象}
     */
    private String result;

    public ResultModel() {

    }

    /**
     * The third argument is stored in result; httpCode is left at 0 until setHttpCode is called.
     */
    public ResultModel(int resultCode, String resultMsg, String data) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.result = data;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public <T> T getResult(Class<T> clz) {
        return decodeResult(clz, getResult());
    }

    public String getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setHttpCode(int httpstatus) {
        this.httpCode = httpstatus;
    }

    public void setResult(String data) {
        this.result = data;
    }

    public void setResultCode(int resultcode) {
        this.resultCode = resultcode;
    }

    public void setResultMsg(String resultmsg) {
        this.resultMsg = resultmsg;
    }
}
