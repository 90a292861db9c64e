package cn.bingoogolapple.qrcode.core;

// Stand-in for BGAQRCode's BarcodeType: the kind of code a scan looks for.
public enum BarcodeType {
    ONLY_QR_CODE
}
