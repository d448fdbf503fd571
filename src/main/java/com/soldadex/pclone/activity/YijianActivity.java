package com.soldadex.pclone.activity;

import android.os.Bundle;

import com.soldadex.pclone.databinding.ActivityYijianBinding;

/** The feedback page: how to reach the makers; the title bar goes back. */
public class YijianActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding root becomes the content view, so binding fields refer to the views on
        // screen.
        ActivityYijianBinding binding = ActivityYijianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.linearLayout.setOnClickListener(v -> finish());
    }
}
