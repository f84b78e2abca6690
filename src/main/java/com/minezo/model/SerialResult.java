/*
 * Wraps one SerialModel as data; the four-argument constructor passes state, errorCode and
 * pageModel to BaseResultModel first, while the one-argument form leaves them to the superclass
 * no-arg constructor.
 */
package com.minezo.model;

public class SerialResult extends BaseResultModel {
    private SerialModel data;

    public SerialResult(int state, int errorCode, PageModel pageModel, SerialModel data) {
        super(state, errorCode, pageModel);
        this.data = data;
    }

    public SerialResult(SerialModel data) {
        this.data = data;
    }


    public SerialModel getData() {
        return data;
    }

    public void setData(SerialModel data) {
        this.data = data;
    }
}
