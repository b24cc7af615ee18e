/*
 * Registers a new account: a button press checks the form, hashes the password and sends a JSON
 * request on a worker thread. The listener rejects an empty name, user or password and requires
 * the two password fields to match. The fields and the hashed password go into a JSON object whose
 * "do" is "regin", which MyModel.post sends; the reply is parsed back on the UI thread. A true
 * "do" in the reply opens LoginActivity and closes this screen, and any other outcome shows a
 * failure toast.
 */
package com.galtenex.dapengapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);

        EditText reg_user_name = findViewById(R.id.reg_user_name);
        EditText reg_user_user = findViewById(R.id.reg_user_user);
        EditText reg_user_pwd = findViewById(R.id.reg_user_pwd);
        EditText reg_user_repwd = findViewById(R.id.reg_user_repwd);
        Button reg_button = findViewById(R.id.reg_button);

        reg_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reg_user_name.getText().toString().isEmpty() || reg_user_user.getText().toString().isEmpty() || reg_user_pwd.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(),"您的输入有误，请认真输入！",Toast.LENGTH_LONG).show();
                } else {
                    if (reg_user_pwd.getText().toString().equals(reg_user_repwd.getText().toString())) {
                        String pwd = reg_user_pwd.getText().toString();
                        // The password is sent as 100 rounds of MD5
                        for (int i = 0; i < 100; i++) {
                            // Each round hashes the previous round's output, so the typed text
                            // itself never goes into the request.
                            pwd = MD5.getMD5(pwd);
                        }
                        JSONObject reg_json = new JSONObject();
                        try {
                            reg_json.put("do","regin");
                            reg_json.put("name",reg_user_name.getText().toString());
                            reg_json.put("user",reg_user_user.getText().toString());
                            reg_json.put("pwd",pwd);
                            // MyModel.post runs off the main thread so that a slow reply cannot
                            // freeze the form.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String reg_result = MyModel.post(reg_json.toString());
                                    // Toasts and activity starts touch the UI, so the reply is
                                    // handled back on the main thread.
                                    RegActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // A reply that is not JSON or lacks a boolean "do"
                                                // throws, and the catch below reports it as a failed
                                                // registration.
                                                if (new JSONObject(reg_result).getBoolean("do")) {
                                                    Toast.makeText(getApplicationContext(),"注册成功！请登录！",Toast.LENGTH_LONG).show();
                                                    Intent intent = new Intent();
                                                    intent.setClass(RegActivity.this,LoginActivity.class);
                                                    startActivity(intent);
                                                    // Finishing removes this screen, so Back from the
                                                    // login screen does not return to the filled form.
                                                    finish();
                                                } else {
                                                    Toast.makeText(getApplicationContext(),"注册失败！请重试！",Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(getApplicationContext(),"注册失败！请重试！",Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (JSONException e) {
                            // If building the JSON fails, nothing is sent and no toast is shown.
                            e.printStackTrace();
                        }
                    } else {
                        // This branch is reached only when name, user and password are all
                        // non-empty but the two password entries differ.
                        Toast.makeText(getApplicationContext(),"您两次输入的密码不相同哦！请重试",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
