// Stand-in for redmadrobot input-mask (com.redmadrobot.inputmask): formats an EditText's text by a
// mask such as "+7 ([000]) [000]-[00]-[00]". Inside [] each character is a slot: 0 digit, 9 optional
// digit, A letter, a optional letter, _ letter or digit, - optional letter or digit, or a custom
// Notation; everything else (and text inside {}) is a fixed character. Input that fits no slot is
// dropped. With autocomplete, fixed characters after the last filled slot are added while typing.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.model.Notation;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Only the mask pass is worked out here. Autoskip is stored but never used by the formatting.
 * After a reformat the cursor always jumps to the end, where the library places it near the edit.
 * The library's ellipsis slot, as in [0…], has no special meaning, so inside brackets the '…' only
 * matches itself.
 */
public class MaskedTextChangedListener implements TextWatcher {
    private final String format;
    private final WeakReference<EditText> field;
    private List<Notation> customNotations = Collections.emptyList();
    private boolean autocomplete = true;
    private boolean autoskip = false;
    private boolean deleting;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field) {
        this.format = format;
        this.field = new WeakReference<>(field);
    }

    public List<Notation> getCustomNotations() {
        return customNotations;
    }

    public void setCustomNotations(List<Notation> customNotations) {
        this.customNotations = customNotations;
    }

    public boolean getAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
    }

    public boolean getAutoskip() {
        return autoskip;
    }

    public void setAutoskip(boolean autoskip) {
        this.autoskip = autoskip;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deleting = before > 0 && count == 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        String text = editable.toString();
        String formatted = apply(text, autocomplete && !deleting);
        if (!formatted.equals(text)) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
            EditText editText = field.get();
            if (editText != null && editText.getText() == editable) editText.setSelection(editable.length());
        }
    }

    /** The text laid into the mask. */
    public String apply(String text, boolean complete) {
        StringBuilder out = new StringBuilder();
        int index = 0;
        boolean inSlots = false;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '[') { inSlots = true; continue; }
            if (c == ']') { inSlots = false; continue; }
            if (c == '{' || c == '}') continue;
            if (!inSlots) {
                if (index < text.length() && text.charAt(index) == c) {
                    out.append(c);
                    index++;
                } else if (index < text.length() || (complete && out.length() > 0)) {
                    out.append(c);
                } else {
                    break;
                }
                continue;
            }
            boolean optional = isOptional(c);
            while (index < text.length() && !fits(c, text.charAt(index)) && !optional) index++;
            if (index >= text.length()) break;
            if (fits(c, text.charAt(index))) {
                out.append(text.charAt(index));
                index++;
            }
        }
        return out.toString();
    }

    private boolean isOptional(char slot) {
        for (Notation notation : customNotations) {
            if (notation.getCharacter() == slot) return notation.isOptional();
        }
        return slot == '9' || slot == 'a' || slot == '-';
    }

    private boolean fits(char slot, char c) {
        for (Notation notation : customNotations) {
            if (notation.getCharacter() == slot) return String.valueOf(c).matches("[" + notation.getCharacterSet() + "]");
        }
        switch (slot) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            case '_':
            case '-':
                return Character.isLetterOrDigit(c);
            default:
                return c == slot;
        }
    }
}
