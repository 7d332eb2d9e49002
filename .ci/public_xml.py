#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that res/ defines and ResourceIds.java
lists, pinned to the id ResourceIds gives it, so that aapt's R, ResourceIds and the numeric ids
in the code agree. With --check it only tells whether the file is current (exit 1 if not).
Run from the project's root."""
import os, re, sys, xml.etree.ElementTree as ET

RES = "src/main/res"
IDS = "src/main/java/com/norritec/meet/call/people/livechat/ResourceIds.java"
OUT = os.path.join(RES, "values", "public.xml")
ANDROID = "{http://schemas.android.com/apk/res/android}"
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "string-array": "array", "integer-array": "array", "array": "array",
              "attr": "attr", "bool": "bool", "integer": "integer", "plurals": "plurals"}


def listed():
    """{(type, field): id} from ResourceIds.java."""
    ids, kind = {}, None
    for line in open(IDS, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+) \{", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (\d+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


VALUE_IDS = set()  # ids declared by <item type="id"> in values files: those need no second definition


def defined():
    """{(type, name)} of what res/ defines."""
    found = set()
    for folder in sorted(os.listdir(RES)):
        kind = folder.split("-")[0]
        for f in sorted(os.listdir(os.path.join(RES, folder))):
            path = os.path.join(RES, folder, f)
            if kind == "values":
                if f == "public.xml":
                    continue
                for el in ET.parse(path).getroot():
                    if el.tag == "declare-styleable":
                        found.update(("attr", a.get("name")) for a in el if a.tag == "attr"
                                     and not a.get("name").startswith("android:"))
                    elif el.tag == "item" and el.get("type"):
                        found.add((el.get("type"), el.get("name")))
                        if el.get("type") == "id":
                            VALUE_IDS.add(el.get("name"))
                    elif el.tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[el.tag], el.get("name")))
                continue
            found.add((kind, f.split(".")[0]))
            if f.endswith(".xml"):
                for el in ET.parse(path).iter():
                    v = el.get(ANDROID + "id", "")
                    if v.startswith("@+id/"):
                        found.add(("id", v[5:]))
    return found


def render():
    ids = listed()
    rows = []
    for kind, name in sorted(defined()):
        if kind == "attr":
            # aapt wants attr as the package's first type (0x7f01), so ResourceIds' 0x7f04 attr ids
            # cannot be pinned; the code reads attrs only through R.styleable.
            continue
        value = ids.get((kind, name.replace(".", "_")))
        if value is not None:
            if kind == "id" and name not in VALUE_IDS:
                # aapt reads values before layouts, so a pinned id must be defined here too.
                rows.append(f'    <item type="id" name="{name}" />')
            rows.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />')
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            "<!-- Made by .ci/public_xml.py from ResourceIds.java: do not edit by hand. -->\n"
            "<resources>\n" + "\n".join(rows) + "\n</resources>\n")


def main():
    text = render()
    old = open(OUT, encoding="utf-8").read() if os.path.exists(OUT) else None
    if "--check" in sys.argv:
        if old != text:
            print(f"{OUT} is out of date: run python3 .ci/public_xml.py")
            return 1
        return 0
    with open(OUT, "w", encoding="utf-8") as f:
        f.write(text)
    return 0


if __name__ == "__main__":
    sys.exit(main())
