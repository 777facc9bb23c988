"""Build step: rewrites an unpacked AAR's res/ in place into what Debian's aapt 1 reads.
<id name="x"/> becomes <item type="id" name="x"/>; android:lStar (newer than the framework here) is dropped;
<macro> values are written in where @macro/ names them; android: attrs in a declare-styleable lose their format;
folders for API levels past the framework here (29) go, and a layout's @id/ reference becomes @+id/."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
for d in list(res.iterdir()):
    level = re.search(r"-v(\d+)$", d.name)
    if level and int(level.group(1)) > 29:
        shutil.rmtree(d)
files = list(res.rglob("*.xml"))
macros = {}
for f in files:
    if f.parent.name.startswith("values"):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text(encoding="utf-8")):
            macros[name] = value.strip()
for f in files:
    text = original = f.read_text(encoding="utf-8")
    if f.parent.name.startswith("values"):
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
        text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if f.parent.name.startswith("layout"):
        text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r' android:lStar="[^"]*"', "", text)
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], text)
    if text != original:
        f.write_text(text, encoding="utf-8")
