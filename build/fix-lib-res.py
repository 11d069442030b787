#!/usr/bin/env python3
"""Rewrites a copy of a library's res folder into what Debian's aapt (v1) reads: the aapt2 forms <id>, <font>,
<macro> and a fraction <dimen> in values files become <item type=...> entries (macros are replaced where they are referenced),
a format on a framework attribute inside a styleable is dropped (aapt v1 reads that as a redefinition), and
an id that a layout names before it defines it is made there (aapt2 allows forward references)."""
import os, re, sys

root = sys.argv[1]
files = []
for dirpath, _, names in os.walk(root):
    files += [os.path.join(dirpath, n) for n in names if n.endswith('.xml')]

macros = {}
for path in files:
    if os.path.basename(os.path.dirname(path)).startswith('values'):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()

for path in files:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if os.path.basename(os.path.dirname(path)).startswith('values'):
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    else:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
