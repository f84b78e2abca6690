package com.minezo.model;

/**
 * Answer of the head-image upload (content: the stored image path); sent on as the body of
 * accountnew.imageUpdate with imageName set.
 */
public class FileUploadModel extends BaseResultModel {
    private String content;
    private String imageName;

    public String getContent() {
        return content;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
