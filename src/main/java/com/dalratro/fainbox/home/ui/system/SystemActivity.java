/*
 * Builds a two-tab screen: one page shows the Android release and a button to the system settings,
 * the other shows a QR code that carries the device's Ethernet and Wi-Fi MAC addresses in a
 * registration URL. Each tab button carries its indicator ImageView as its tag. One shared click
 * listener moves the selected state to that image and rebuilds the page container through
 * showPage. The clock view runs only between onResume and onPause.
 */
package com.dalratro.fainbox.home.ui.system;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class SystemActivity extends BaseUIActivity {
    private Button systemButton;
    private Button qrcodeButton;
    private FrameLayout pageContainer;
    private ClockView clockView;

    /**
     * Indicator currently marked selected, so the next tab click can clear it; null until the
     * first click.
     */
    private ImageView selectedImage;

    /**
     * Works only for buttons whose tag was set to an ImageView in onCreate. The new image is
     * selected before the old one is cleared.
     */
    View.OnClickListener tabClickListener = v -> {
        Button btn = (Button) v;
        ImageView navImageView = (ImageView) btn.getTag();
        navImageView.setSelected(true);

        // The identity check keeps a repeated click on the same tab from deselecting its own
        // indicator.
        if (selectedImage != null && selectedImage != navImageView) {
            selectedImage.setSelected(false);
        }
        selectedImage = navImageView;
        showPage(btn);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LinearLayout account_bar = findViewById(R.id.function_account_bar);
        clockView = findViewById(R.id.function_actionbar_clock);

        ImageView systemImage = findViewById(R.id.function_setting_system_image);
        systemButton = findViewById(R.id.function_setting_system_button);

        ImageView qrcodeImage = findViewById(R.id.function_account_qrcode_image);
        qrcodeButton = findViewById(R.id.function_account_qrcode_button);
        pageContainer = findViewById(R.id.function_page);

        account_bar.setVisibility(View.VISIBLE);

        // The tag pairs each button with its indicator image, which the shared listener reads
        // back.
        systemButton.setTag(systemImage);
        systemButton.setOnClickListener(tabClickListener);

        qrcodeButton.setTag(qrcodeImage);
        qrcodeButton.setOnClickListener(tabClickListener);

        // callOnClick exists only from API 15, so older devices start with no page shown; newer
        // ones open the system tab by default.
        if (Build.VERSION.SDK_INT >= 15) {
            systemButton.callOnClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clock ticks only while the activity is in the foreground; onPause stops it again.
        clockView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clockView.stop();
    }

    /**
     * Each click inflates a fresh page, so reopening the QR tab reads the MACs and encodes the
     * code again.
     */
    private void showPage(Button button) {
        pageContainer.removeAllViews();
        if (button == systemButton) {
            pageContainer.addView(createSystemPage());
        } else if (button == qrcodeButton) {
            pageContainer.addView(createQrcodePage());
        }
    }

    private View createSystemPage() {
        // attachToRoot is false so the container supplies layout params; showPage adds the view
        // itself.
        View view = getLayoutInflater().inflate(R.layout.page_system, pageContainer, false);
        TextView android_version = view.findViewById(R.id.page_system_android);
        Button button_more = view.findViewById(R.id.page_system_button_more);

        android_version.setText(Build.VERSION.RELEASE);
        button_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // NEW_TASK opens the settings screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        return view;
    }

    private View createQrcodePage() {
        View view = getLayoutInflater().inflate(R.layout.page_qrcode, pageContainer, false);
        ImageView imageViewQrCode = view.findViewById(R.id.page_ivQRcode);

        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        Bitmap bitmap;
        try {
            String eMac = HomeUtils.getEthernetMac();
            String wMac = HomeUtils.getWifiMac(this);

            // If either MAC is null, replace throws and both are set to empty. For example,
            // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", but a null Wi-Fi MAC also empties the
            // Ethernet value.
            try {
                eMac = eMac.replace(":", "");
                wMac = wMac.replace(":", "");
            } catch (NullPointerException e){
                eMac = "";
                wMac = "";
            }

            Log.d("dev_qr", "QRCode =>  eMac: " + eMac + "  wMac: " + wMac);


            // Encodes the URL with mac and wifi query parameters as a 400 by 400 pixel QR bitmap.
            bitmap = barcodeEncoder.encodeBitmap("" +
                    "http://203.0.113.10:83/api/registerSTB.php?mac=" + eMac + "&wifi=" + wMac,
                    BarcodeFormat.QR_CODE, 400, 400);
            imageViewQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return view;
    }

}
