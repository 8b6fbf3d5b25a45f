package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing beyond AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity { }
