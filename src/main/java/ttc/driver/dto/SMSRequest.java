/*
 * Describes one outgoing SMS as five plain strings: the recipient number, the message text and
 * three more named clientRef, mask and campaignName. The class has no checks or defaults, so any
 * field left unset stays null and is passed on as null.
 */
package ttc.driver.dto;

/**
 * A message sent to the SMS gateway.
 */
public class SMSRequest {
    private String clientRef;
    private String number;
    private String mask;
    private String text;
    private String campaignName;

    public String getClientRef() {
        return clientRef;
    }

    public void setClientRef(String clientRef) {
        this.clientRef = clientRef;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }
}
