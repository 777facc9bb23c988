"""Build step: aapt 1 knows no android:lStar (API 31, newer than its framework), so the AARs' colour
selectors lose it. androidx reads R.styleable.ColorStateListItem_android_lStar at run time, where the
framework (Robolectric's SDK 35) has it: put the attribute back into every generated R."""
import pathlib, re, sys

LSTAR = 0x01010647
for path in pathlib.Path(sys.argv[1]).rglob("R.java"):
    text = path.read_text(encoding="utf-8")
    array = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not array or "ColorStateListItem_android_lStar" in text:
        continue
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", array.group(2))]
    fields = {int(m.group(2)): m.group(1) for m in re.finditer(r"public static (?:final )?int ColorStateListItem_(\w+) = (\d+);", text)}
    entries = sorted([(ids[i], fields[i]) for i in range(len(ids))] + [(LSTAR, "android_lStar")])
    text = text[:array.start(2)] + "\n            " + ", ".join("0x%08x" % e[0] for e in entries) + "\n        " + text[array.end(2):]
    for index, (_, name) in enumerate(entries):
        if name == "android_lStar":
            text = text.replace(array.group(1), "public static final int ColorStateListItem_android_lStar = %d;\n        %s" % (index, array.group(1)), 1)
        else:
            text = re.sub(r"(public static (?:final )?int ColorStateListItem_%s = )\d+;" % name, r"\g<1>%d;" % index, text)
    path.write_text(text, encoding="utf-8")
