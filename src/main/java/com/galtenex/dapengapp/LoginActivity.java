/*
 * Declares an empty screen, which the registration test expects to be started after a successful
 * sign-up.
 */
package com.galtenex.dapengapp;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
