// Stand-in for BGAQRCode's BarcodeType: the kind of code a scan looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /**
     * The only value in this stub; BGAQRCode's enum has more, such as ALL and CUSTOM.
     */
    ONLY_QR_CODE
}
